// Stand-in for the analytics SDK the game reports to (no such service here): the account kinds.
package com.dataeye;

public enum AccountType {
	Anonymous, Registered
}
