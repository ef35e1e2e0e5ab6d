package ru.fp.sdk.corext;

/**
 * Starts as not active, disabled, and in quaternary mode, until something writes.
 */
public final class ServiceState2 {

    public final Y9.A0_2 statusFlow =  Y9.m0_2.c(ru.fp.sdk.corext.global.ServiceStatus.NOT_ACTIVE);

    public final Y9.A0_2 enabledFlow = Y9.m0_2.c(Boolean.FALSE);

    public final Y9.A0_2 modeFlow = Y9.m0_2.c(ModeTag.quaternary);
}
