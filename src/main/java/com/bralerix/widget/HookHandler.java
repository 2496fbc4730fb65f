package com.bralerix.widget;

/** The hook handler installed in GlobalHooks at start-up; this part of the program registers no hooks on it. */
public final class HookHandler {
}
