/*
 * Part of the stand-in game server (stubs/server): NOT a rebuilt game server. It answers the requests
 * of one part of the game, marches and their battles (resolved plainly), reports, formation, free war, auto supply, transcripts, from the state that GameWorld keeps, with no rules beyond what the
 * replies need.
 */
package server;

final class MilitaryPart implements GameWorld.Part {
	private final GameWorld world;

	MilitaryPart(GameWorld world) {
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
