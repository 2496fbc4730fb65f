package app.setup

/** Host of the keyboard setup sheet; told when the sheet has shown its steps. */
interface SetupListener {
    /**
     * Called when the sheet has shown its steps; nothing is passed back.
     */
    fun onSetupStarted()
}
