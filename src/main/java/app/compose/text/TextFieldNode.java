/*
 * Semantics node for an editable text field. It publishes the field's text, selection, content
 * type and state flags to the semantics tree and registers only the text actions that apply. Which
 * actions appear depends on enabled, readOnly and isPassword, and on whether the selection is
 * collapsed. replaceText replaces the whole text: through the input session's edit processor when
 * a session exists, otherwise by reporting a fresh value.
 */
package app.compose.text;

import app.ui.compose.ConnectingState;

import app.compose.ime.TextInputState;
import app.compose.ime.TextValueCallback;
import app.compose.input.ImeActionHolder;
import app.compose.text.input.CommitText;
import app.compose.text.input.DeleteAllText;
import app.compose.text.input.DisplayText;
import app.compose.text.input.EditCommand;
import app.compose.text.input.EditCommandHandler;
import app.compose.text.input.ImeActionValue;
import app.compose.text.input.ImeConfig;
import app.compose.text.input.InputSession;
import app.compose.text.input.OffsetMapper;
import app.compose.foundation.BaseModifierNode;
import app.compose.foundation.SemanticsModifierNode;
import app.compose.semantics.SemanticsAction;
import app.compose.semantics.SemanticsActions;
import app.compose.semantics.SemanticsKeys;
import app.compose.semantics.SemanticsProperty;
import app.compose.semantics.SemanticsPropertyReceiver;
import app.compose.semantics.SemanticsUtils;
import app.compose.properties.KeyedProperty;
import app.compose.value.AnnotatedString;
import app.compose.value.TextRange;
import app.compose.value.TextRanges;
import app.compose.autofill.ContentDataType;
import app.compose.autofill.ContentDataTypes;
import app.util.ListUtils;
import app.kotlin.Unit;
import ui.focus.FocusRequester;

import java.util.List;

public final class TextFieldNode extends BaseModifierNode implements SemanticsModifierNode {
    /**
     * Supplies the EDITABLE_TEXT value, while value supplies INPUT_TEXT and the selection.
     */
    public DisplayText displayText;
    public InputSession value;
    public TextInputState textState;
    /**
     * Together with enabled, decides whether the set, insert, cut and paste actions are offered.
     */
    public boolean readOnly;
    public boolean enabled;
    /**
     * When true, the PASSWORD flag is set, and copy and cut are never offered.
     */
    public boolean isPassword;
    public OffsetMapper offsetMapper;
    public ImeActionHolder imeActionHolder;
    public ImeConfig imeConfig;
    public FocusRequester focusRequester;

    // Replaces the whole text: commits it through the active input session if there is one,
    // otherwise reports a new value with the cursor at the end.
    public static final void replaceText(TextFieldNode node, TextInputState state, String text, boolean readOnly, boolean enabled) {
        node.getClass();
        // A read-only or disabled field ignores the call entirely, and nothing is reported.
        if (!readOnly && enabled) {
            EditCommandHandler inputSession = state.inputSession;
            TextValueCallback onValueChange = state.onValueChange;
            // applied stays null when there is no input session, which selects the fallback below.
            Unit applied = null;
            if (inputSession != null) {
                // The whole text is deleted before the commit, so the new text replaces it rather
                // than landing at the cursor next to the old text.
                List commands = ListUtils.asList(new EditCommand[]{new DeleteAllText(), new CommitText(text, 1)});
                InputSession newValue = state.processor.apply(commands);
                // The processed value is pushed to the session before it is reported through
                // onValueChange.
                inputSession.updateState(null, newValue);
                onValueChange.invoke(newValue);
                applied = Unit.INSTANCE;
            }
            if (applied == null) {
                int length;
                // For the text "abc" the length is 3, so the reported selection is the collapsed
                // range 3..3.
                onValueChange.invoke(new InputSession(text, TextRanges.create(length = text.length(), length), 4));
            }
        }
    }

    @Override
    public final boolean getShouldMergeDescendantSemantics() {
        return true;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        boolean editable = false;
        AnnotatedString inputText = value.text;
        KeyedProperty[] unusedProperties = SemanticsUtils.delegatedProperties;
        SemanticsProperty inputTextKey = SemanticsKeys.INPUT_TEXT;
        KeyedProperty[] properties = SemanticsUtils.delegatedProperties;
        KeyedProperty inputTextProperty = properties[16];
        inputTextKey.setValue(receiver, inputText);
        AnnotatedString editableText = this.displayText.text;
        SemanticsProperty editableTextKey = SemanticsKeys.EDITABLE_TEXT;
        KeyedProperty editableTextProperty = properties[17];
        editableTextKey.setValue(receiver, editableText);
        // selection is a packed long, so it is wrapped in a TextRange before being set.
        long selection = value.selection;
        SemanticsProperty selectionKey = SemanticsKeys.TEXT_SELECTION_RANGE;
        KeyedProperty selectionProperty = properties[18];
        selectionKey.setValue(receiver, new TextRange(selection));
        ContentDataType textType = ContentDataTypes.TEXT;
        SemanticsProperty contentTypeKey = SemanticsKeys.CONTENT_DATA_TYPE;
        KeyedProperty contentTypeProperty = properties[8];
        contentTypeKey.setValue(receiver, textType);
        // The kind numbers choose the behaviour inside SemanticsCallback and
        // SemanticsActionCallback; FILL_TEXT is registered whatever the field's state.
        SemanticsCallback fillTextCallback = new SemanticsCallback(this, 0);
        receiver.set(SemanticsActions.FILL_TEXT, new SemanticsAction(null, fillTextCallback));
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        // DISABLED and PASSWORD are flag keys, so each is set only when it applies and carries
        // Unit.
        if (!enabled) {
            receiver.set(SemanticsKeys.DISABLED, unit);
        }
        boolean isPassword = this.isPassword;
        if (isPassword) {
            receiver.set(SemanticsKeys.PASSWORD, unit);
        }
        // Editable means enabled and not read-only; this value gates the set, insert, cut and
        // paste actions.
        if (this.enabled && !readOnly) {
            editable = true;
        }
        SemanticsProperty editableKey = SemanticsKeys.IS_EDITABLE;
        KeyedProperty editableProperty = properties[24];
        editableKey.setValue(receiver, editable);
        SemanticsUtils.setTextLayoutResultAction(receiver, new SemanticsCallback(this, 1));
        // Set-text and insert-at-cursor exist only for editable fields; the insert callback also
        // receives the receiver.
        if (editable) {
            SemanticsCallback setTextCallback = new SemanticsCallback(this, 2);
            receiver.set(SemanticsActions.SET_TEXT, new SemanticsAction(null, setTextCallback));
            SemanticsCallback insertTextCallback = new SemanticsCallback(this, receiver);
            receiver.set(SemanticsActions.INSERT_TEXT_AT_CURSOR, new SemanticsAction(null, insertTextCallback));
        }
        // Selection, IME action, click and long-click actions are registered in every state;
        // IME_ACTION publishes the action configured in imeConfig.
        ConnectingState selectionCallback = new ConnectingState(this, 5);
        receiver.set(SemanticsActions.SET_SELECTION, new SemanticsAction(null, selectionCallback));
        int imeAction = imeConfig.imeAction;
        SemanticsActionCallback imeActionCallback = new SemanticsActionCallback(this, 3);
        receiver.set(SemanticsKeys.IME_ACTION, new ImeActionValue(imeAction));
        receiver.set(SemanticsActions.ON_IME_ACTION, new SemanticsAction(null, imeActionCallback));
        SemanticsActionCallback clickCallback = new SemanticsActionCallback(this, 4);
        receiver.set(SemanticsActions.ON_CLICK, new SemanticsAction(null, clickCallback));
        SemanticsActionCallback longClickCallback = new SemanticsActionCallback(this, 5);
        receiver.set(SemanticsActions.ON_LONG_CLICK, new SemanticsAction(null, longClickCallback));
        // Copy needs a non-empty selection and a non-password field, and cut also needs the field
        // to be editable. With selection 2..5 in an enabled, writable, non-password field, both
        // are offered; with selection 4..4, neither is.
        if (!TextRange.isCollapsed(value.selection) && !isPassword) {
            SemanticsActionCallback copyCallback = new SemanticsActionCallback(this, 6);
            receiver.set(SemanticsActions.COPY_TEXT, new SemanticsAction(null, copyCallback));
            if (this.enabled && !readOnly) {
                SemanticsActionCallback cutCallback = new SemanticsActionCallback(this, 1);
                receiver.set(SemanticsActions.CUT_TEXT, new SemanticsAction(null, cutCallback));
            }
        }
        // Paste does not depend on the selection, only on the field being editable.
        if (this.enabled && !readOnly) {
            SemanticsActionCallback pasteCallback = new SemanticsActionCallback(this, 2);
            receiver.set(SemanticsActions.PASTE_TEXT, new SemanticsAction(null, pasteCallback));
        }
    }
}
