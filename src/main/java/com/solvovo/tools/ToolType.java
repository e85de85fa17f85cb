package com.solvovo.tools;

/**
 * @see ToolType - Type of tools available in image editor
 */

public enum ToolType {
    PENCIL,
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER
}
