package db;

import maxlisteners.AdListenerAdapter;

/**
 * Show listener for a MAX full-screen ad, empty bodies.
 */
public abstract class MaxAdListenerAdapter extends AdListenerAdapter {
}
