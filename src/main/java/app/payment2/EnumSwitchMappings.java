/*
 * Static tables mapping enum ordinals to case numbers used by switch statements, filled once when
 * the class loads.
 */
package app.payment2;

import billing.model.BillingMode;
import launcher.LauncherCommand;
import app.payment.LauncherOption;

public abstract class EnumSwitchMappings {
    public static final int[] $SwitchMap$launcher$LauncherCommand;

    static {
        int[] commandOrdinals = new int[LauncherCommand.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for one entry leaves that slot at
        // 0 and the others still filled.
        try {
            commandOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LauncherCommand command = LauncherCommand.CHANGE_WALLPAPERS;
            commandOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LauncherCommand command = LauncherCommand.CHANGE_WALLPAPERS;
            commandOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LauncherCommand command = LauncherCommand.CHANGE_WALLPAPERS;
            commandOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] optionOrdinals = new int[LauncherOption.values().length];
        try {
            optionOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        // The published table is the one sized by LauncherOption. Ordinal 0 maps to 1, and every
        // other ordinal stays 0.
        $SwitchMap$launcher$LauncherCommand = optionOrdinals;
        int[] modeOrdinals = new int[BillingMode.values().length];
        try {
            modeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            com.bumptech.glide.c_2 secondary = BillingMode.SECONDARY;
            modeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
