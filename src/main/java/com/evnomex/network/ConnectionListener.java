package com.evnomex.network;

/**
 * Kind of the entries of NetManager.connectionListeners.
 */
public interface ConnectionListener {
}
