/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, the city's economy: build, upgrade (buildings, fields, techs), training, speed-up, production boosts, buying resources, from the state that GameWorld keeps, with no rules beyond what the
 * replies need.
 */
package server;

final class EconomyPart implements GameWorld.Part {
	private final GameWorld world;

	EconomyPart(GameWorld world) {
		this.world = world;
	}

	@Override
	public Proto answer(StandInServer.Session session, GameWorld.Player player, int cmd, byte[] body) {
		switch (cmd) {
		default:
			return null;
		}
	}
}
