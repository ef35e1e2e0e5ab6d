/*
 * Wraps text for display inside a context of known direction, adding Unicode directional marks and
 * embeddings according to how the text's own direction compares with that context. unicodeWrap
 * detects the text's overall direction with TextDirectionHeuristics2 and also calls
 * getEntryDirection and getExitDirection. Those two methods scan the start and the end of the text
 * with a DirectionalityReader and return -1 for left-to-right, 1 for right-to-left and 0 when
 * undecided. The shared LTR and RTL instances differ only in the context direction they assume.
 */
package app.text;

import app.database.TextDirectionHeuristicImpl;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter LTR;
    public static final String LRM;
    public static final String RLM;
    public static final BidiFormatter RTL;
    /**
     * Context direction: false for the LTR instance and true for the RTL one. unicodeWrap compares
     * the text's detected direction against it.
     */
    public final boolean isRtl;

    static {
        TextDirectionHeuristicImpl textDirectionHeuristicImpl = TextDirectionHeuristics2.FIRST_STRONG_LTR;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z) {
        TextDirectionHeuristicImpl textDirectionHeuristicImpl = TextDirectionHeuristics2.LTR_HEURISTIC;
        this.isRtl = z;
    }

    /**
     * Uses Java directionality codes. 0 (L) and 1 or 2 (R, AL) decide at once while no embedding
     * is open; 9 (BN) is skipped; 14/15 (LRE/LRO) and 16/17 (RLE/RLO) open a level; 18 (PDF)
     * closes one. For example, "abc" returns -1 on its first character, and U+202B followed by a
     * Hebrew letter stops at level 1 and returns 1. Empty text returns 0.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        int direction;
        DirectionalityReader directionalityReader = new DirectionalityReader(charSequence);
        directionalityReader.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = directionalityReader.index;
            if (index >= directionalityReader.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence text = directionalityReader.text;
            char charAt = text.charAt(index);
            directionalityReader.current = charAt;
            // A high surrogate is read as a whole code point, and the index moves by its char
            // count, so a surrogate pair is classified once.
            if (Character.isHighSurrogate(charAt)) {
                int codePointAt = Character.codePointAt(text, directionalityReader.index);
                directionalityReader.index += Character.charCount(codePointAt);
                direction = Character.getDirectionality(codePointAt);
            } else {
                directionalityReader.index++;
                char current = directionalityReader.current;
                // Characters below U+0700 take their class from DirectionalityReader's precomputed
                // table instead of calling Character.getDirectionality.
                if (current < '\u0700') {
                    direction = DirectionalityReader.DIRECTIONALITY_CACHE[current];
                } else {
                    direction = Character.getDirectionality(current);
                }
            }
            if (direction != 0) {
                if (direction != 1 && direction != 2) {
                    if (direction == 9) {
                        continue;
                    }
                    switch (direction) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                        // Any other class, and strong text inside an embedding, falls through and
                        // records the current level. This ends the loop once that level is
                        // nonzero; neutral text at the outer level leaves it 0, so the scan
                        // continues.
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // The last opener seen before that text gives the answer. levelDirection is 0 only
            // when a PDF came after that opener, as in LRE, RLE, PDF, "a", which falls back to the
            // backward walk.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walk back to find the embedding that opened the first strong character
            while (directionalityReader.index > 0) {
                switch (directionalityReader.previous()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    // Going backward, a PDF means the scan enters the embedding it closed, so the
                    // level rises. An opener that does not match the target level lowers it again
                    // after the switch.
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Mirror of getEntryDirection that scans backward from the end. The last strong character at
     * the outer level decides; otherwise the embedding that encloses the last non-neutral text
     * decides. Example: "x", U+202B, a Hebrew letter, U+202C. The PDF raises the level to 1, the
     * letter records 1, then the RLE at level 1 returns 1.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityReader directionalityReader = new DirectionalityReader(charSequence);
        directionalityReader.index = directionalityReader.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (directionalityReader.index > 0) {
            byte previous = directionalityReader.previous();
            if (previous != 0) {
                if (previous != 1 && previous != 2) {
                    if (previous != 9) {
                        switch (previous) {
                            case 14:
                            case 15:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return -1;
                                }
                                embeddingLevel--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                continue;
                            case 18:
                                embeddingLevel++;
                                continue;
                            default:
                                if (lastNonEmptyLevel == 0) {
                                    lastNonEmptyLevel = embeddingLevel;
                                }
                                continue;
                        }
                    }
                    continue;
                }
                if (embeddingLevel == 0) {
                    return 1;
                }
                if (lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = embeddingLevel;
                }
                continue;
            }
            if (embeddingLevel == 0) {
                return -1;
            }
            if (lastNonEmptyLevel == 0) {
                lastNonEmptyLevel = embeddingLevel;
            }
        }
        return 0;
    }

    /**
     * Returns null for null input. Otherwise the output is an optional entry mark, then the text,
     * wrapped in an embedding when its direction differs from this formatter's, then an optional
     * exit mark. For example, right-to-left text in the LTR instance becomes prefix, U+202B, text,
     * U+202C, suffix.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionHeuristicImpl textDirectionHeuristicImpl = TextDirectionHeuristics2.FIRST_STRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = textDirectionHeuristicImpl.isRtl(charSequence.length(), charSequence);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isRtlBefore = (isRtl ? TextDirectionHeuristics2.RTL_HEURISTIC : TextDirectionHeuristics2.LTR_HEURISTIC).isRtl(charSequence.length(), charSequence);
        String suffix = "";
        boolean rtlContext = this.isRtl;
        // In an LTR context, an LRM is added when the chosen heuristic reports RTL or the text
        // opens right-to-left. An RTL context mirrors this with RLM; otherwise nothing is added.
        spannableStringBuilder.append(!rtlContext && (isRtlBefore || getEntryDirection(charSequence) == 1) ? LRM
                : rtlContext && (!isRtlBefore || getEntryDirection(charSequence) == -1) ? RLM : "");
        if (isRtl != this.isRtl) {
            // 8235 and 8234 are U+202B (RLE) and U+202A (LRE); 8236 is U+202C (PDF), which closes
            // the embedding.
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean isRtl2 = (isRtl ? TextDirectionHeuristics2.RTL_HEURISTIC : TextDirectionHeuristics2.LTR_HEURISTIC).isRtl(charSequence.length(), charSequence);
        boolean z2 = this.isRtl;
        // Follows the same rule as the entry mark, but uses getExitDirection, so the suffix
        // depends on how the text ends.
        if (!z2 && (isRtl2 || getExitDirection(charSequence) == 1)) {
            suffix = LRM;
        } else if (z2 && (!isRtl2 || getExitDirection(charSequence) == -1)) {
            suffix = RLM;
        }
        spannableStringBuilder.append(suffix);
        return spannableStringBuilder;
    }
}
