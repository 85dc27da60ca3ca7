package app.account;

/**
 * Stand-in for the sign-in channel's account security state: whether the account is bound to a
 * mail address or a phone. The channel is not rebuilt and no server here keeps a binding, so an
 * account always counts as unbound.
 */
public class AccountSecurity {
	public static boolean isBound() {
		return false;
	}
}
