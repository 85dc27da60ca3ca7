/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, the hero's points and skills, equipment, knapsack, shop, market, pray tree, VIP, from the state that GameWorld keeps, with no rules beyond what the
 * replies need.
 */
package server;

final class HeroPart implements GameWorld.Part {
	private final GameWorld world;

	HeroPart(GameWorld world) {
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
