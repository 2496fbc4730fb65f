package com.bralerix.ui;

/** The developer options screen that About's hidden row opens; it holds no options of its own yet. */
public class DeveloperOptionsActivity extends BaseActivity {
}
