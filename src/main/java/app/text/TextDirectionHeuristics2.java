/*
 * Creates four shared direction heuristics. FIRST_STRONG_LTR and FIRST_STRONG_RTL use
 * FirstStrongHelper.LTR_ALGORITHM, while LTR_HEURISTIC and RTL_HEURISTIC get no helper; within
 * each pair only the boolean differs. BidiFormatter uses all of them except FIRST_STRONG_RTL.
 */
package app.text;

import app.database.TextDirectionHeuristicImpl;

public abstract class TextDirectionHeuristics2 {
    public static final TextDirectionHeuristicImpl FIRST_STRONG_LTR;
    public static final TextDirectionHeuristicImpl FIRST_STRONG_RTL;
    public static final TextDirectionHeuristicImpl LTR_HEURISTIC = new TextDirectionHeuristicImpl(null, false);
    public static final TextDirectionHeuristicImpl RTL_HEURISTIC = new TextDirectionHeuristicImpl(null, true);

    static {
        FirstStrongHelper firstStrongHelper = FirstStrongHelper.LTR_ALGORITHM;
        FIRST_STRONG_LTR = new TextDirectionHeuristicImpl(firstStrongHelper, false);
        FIRST_STRONG_RTL = new TextDirectionHeuristicImpl(firstStrongHelper, true);
    }
}
