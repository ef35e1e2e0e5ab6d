package payment.constants;

import node.ModifierNodeBase;

import android.view.KeyEvent;

/**
 * Modifier node that receives key-down and key-up events as separate calls.
 */
public interface KeyEventHandler extends ModifierNodeBase {
	boolean onKeyDown(KeyEvent keyEvent);

	boolean onKeyUp(KeyEvent keyEvent);
}
