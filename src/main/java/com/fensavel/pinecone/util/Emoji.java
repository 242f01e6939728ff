package com.fensavel.pinecone.util;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;

/**
 * Emoji checks on a single code point, read from the Unicode emoji properties.
 */
public class Emoji {

    public static boolean isEmoji(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI);
    }

    public static boolean isEmojiModifier(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_MODIFIER);
    }

    public static boolean isEmojiModifierBase(int codePoint) {
        return UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_MODIFIER_BASE);
    }

    // Regional indicator symbols A to Z, U+1F1E6 to U+1F1FF.
    public static boolean isRegionalIndicatorSymbol(int codePoint) {
        return 0x1F1E6 <= codePoint && codePoint <= 0x1F1FF;
    }
}
