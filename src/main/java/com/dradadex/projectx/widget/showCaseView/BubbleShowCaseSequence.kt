package com.dradadex.projectx.widget.showCaseView

/**
 * Shows its bubbles one after another, each once the previous one is dismissed. A bubble that
 * shows nothing (already shown once) is skipped.
 */
class BubbleShowCaseSequence {

    private val builders = mutableListOf<BubbleShowCaseBuilder>()

    /**
     * A null builder adds nothing.
     */
    fun addShowCase(builder: BubbleShowCaseBuilder?): BubbleShowCaseSequence {
        builder?.let { builders.add(it) }
        return this
    }

    fun show() {
        showFrom(0)
    }

    private fun showFrom(index: Int) {
        val builder = builders.getOrNull(index) ?: return
        builder.onDismiss = { showFrom(index + 1) }
        if (builder.show() == null) showFrom(index + 1)
    }
}
