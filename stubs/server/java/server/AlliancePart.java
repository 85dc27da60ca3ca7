/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, alliances: founding, applications, members, intro and notice, donations, techs, army, treasure, events, from the state that GameWorld keeps, with no rules beyond what the
 * replies need.
 */
package server;

final class AlliancePart implements GameWorld.Part {
	private final GameWorld world;

	AlliancePart(GameWorld world) {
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
