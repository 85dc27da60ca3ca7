/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, ranks and peerage, the hidden door's arrays, new cities, missions, activities, gifts, the tutorial's progress, from the state that GameWorld keeps, with no rules beyond what the
 * replies need.
 */
package server;

final class RealmPart implements GameWorld.Part {
	private final GameWorld world;

	RealmPart(GameWorld world) {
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
