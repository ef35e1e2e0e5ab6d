package r0;

/**
 * Node that receives values of t_2 through t0.
 */
public interface e_2 extends L0.l_2 {

    /**
     * Receives each t_2 delivered to this node.
     */
    void t0(t_2 event);
}
