/*
 * Holds one TransferDataRepository, set once in the constructor and exposed as a public final
 * field.
 */
package ru.evtatia.sdk.kassa.payments.userAuth;

import ru.evtatia.sdk.auth.transferData.TransferDataRepository;

public final class TransferDataHolder {
    public final TransferDataRepository repository;

    public TransferDataHolder(TransferDataRepository transferDataRepository) {
        this.repository = transferDataRepository;
    }
}
