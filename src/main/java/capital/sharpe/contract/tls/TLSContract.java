package capital.sharpe.contract.tls;

import capital.sharpe.contract.ContractException;
import capital.sharpe.contract.Encrypted;

/**
 * Every method blocks until its transaction or call finishes and reports failure as
 * ContractException. Queries with an empty result fail rather than returning null. Null values for
 * the boxed Integer arguments of closePosition fail with NullPointerException while they are
 * converted, before any contract call.
 */
public interface TLSContract {

    /**
     * Opens a position marking it as open. After a successfully completed
     * transaction, the position will be accessible using the
     * {@link TLSContract#getPositionByIndex(String, long)} method.
     * <p>
     * It is also known by the TLSC, as an open position on the associated account.
     */
    void openPosition(
        final String id,
        @Encrypted final String openPrice,
        @Encrypted final String stopPrice,
        @Encrypted final String limitPrice,
        @Encrypted final String size,
        final int exposure,
        @Encrypted final String openDate,
        @Encrypted final String ticker,
        final String accountId
    ) throws ContractException;

    /**
     * Closes a position, that was previously opened, using {@link TLSContract#openPosition(String, String, String, String, String, int, String, String, String)}
     */
    void closePosition(
        final String id,
        final Integer closePrice,
        final String closeDate,
        final Integer profitLoss,
        final String privateKey,
        final String publicKey
    ) throws ContractException;

    /**
     * Adds an account to the TLSC using the specified information.
     * The account will be created, or already existing information be overwritten in the blockchain.
     */
    void addAccount(final String id, final int balance) throws ContractException;

    /**
     * Retrieves a {@link TLSPosition}, based on the specified account and index. If an account has 3 opened/closed positions,
     * the caller can retrieve each of these position, based on their stored index.
     * <p>
     * Please note, that this method does not return keys, which are returned from {@link TLSContract#getPositionKeys(String)}.
     * Also, the returned values are mapped by their position in the decoded result, since web3j drops static/dynamic typing
     * information after decoding the result.
     */
    TLSPosition getPositionByIndex(String accountId, long index) throws ContractException;

    /**
     * Retrieves the private/public key associated with a specified position, if any.
     */
    TLSPositionKey getPositionKeys(String positionId) throws ContractException;
}
