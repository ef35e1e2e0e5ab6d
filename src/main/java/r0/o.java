package r0;

/**
 * Node that is handed an l_2 through n0.
 */
public interface o extends L0.l_2 {

    void n0(l_2 focusListener);
}
