package com.solvovo;

/**
 * The tool set that EditImageActivity offers (see tools.EditingToolsAdapter).
 */
public enum EditorViewType {
    RULER, FILTER, TEXT, STICKERS, ALL
}
