/*
 * Carries out the ledger operations by wrapping Java arguments as ABI types and invoking the
 * matching function on the wrapped TradeLedger. It then blocks on the returned Future until that
 * call completes. Write methods discard the result, and read methods unpack the decoded list by
 * position into TLSPosition or TLSPositionKey. An interruption, an execution failure, or a null or
 * empty read result surfaces as ContractException, tagged with the interface name and the ledger
 * function name.
 */
package capital.sharpe.contract.tls;

import capital.sharpe.contract.ContractException;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.generated.Int256;
import org.web3j.abi.datatypes.generated.Uint256;

public class TLSContractImpl implements TLSContract {

    /**
     * The only state; set once in the constructor and shared by every call.
     */
    private final TradeLedger contract;

    public TLSContractImpl(final TradeLedger contract) {
        this.contract = contract;
    }

    /**
     * Each string is wrapped as-is in Utf8String, and exposure becomes a signed Int256, so a
     * negative exposure keeps its sign.
     */
    @Override
    public void openPosition(
        final String id,
        final String openPrice,
        final String stopPrice,
        final String limitPrice,
        final String size,
        final int exposure,
        final String openDate,
        final String ticker,
        final String accountId
    ) throws ContractException {
        try {
            // The ledger function is addPosition, and get() blocks the caller until the
            // transaction future completes.
            contract.addPosition(
                new Utf8String(id),
                new Utf8String(openPrice),
                new Utf8String(stopPrice),
                new Utf8String(limitPrice),
                new Utf8String(size),
                new Int256(exposure),
                new Utf8String(openDate),
                new Utf8String(ticker),
                new Utf8String(accountId)
            ).get();
        } catch (InterruptedException | ExecutionException e) {
            // The recorded method is the ledger function name, so callers see addPosition rather
            // than openPosition.
            throw new ContractException(e, TLSContract.class.getName(), "addPosition");
        }
    }

    /**
     * closePrice and profitLoss are unboxed when wrapped, so a null for either throws
     * NullPointerException before any call, and that exception is not wrapped in
     * ContractException.
     */
    @Override
    public void closePosition(
        final String id,
        final Integer closePrice,
        final String closeDate,
        final Integer profitLoss,
        final String privateKey,
        final String publicKey
    ) throws ContractException {
        try {
            // A profitLoss of -150 is encoded as a signed Int256 and keeps its sign, while
            // closePrice goes into an unsigned Uint256.
            contract.closePosition(
                new Utf8String(id),
                new Uint256(closePrice),
                new Utf8String(closeDate),
                new Int256(profitLoss),
                new Utf8String(privateKey),
                new Utf8String(publicKey)
            ).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new ContractException(e, TLSContract.class.getName(), "closePosition");
        }
    }

    /**
     * balance is encoded as a signed Int256, so a negative balance is passed on rather than
     * rejected here.
     */
    @Override
    public void addAccount(final String id, final int balance) throws ContractException {
        try {
            contract.addAccount(
                new Utf8String(id),
                new Int256(balance)
            ).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new ContractException(e, TLSContract.class.getName(), "addAccount");
        }
    }

    @Override
    public TLSPosition getPositionByIndex(final String accountId, final long index) throws ContractException {
        try {
            List<Type> values = contract.getPositionByIndex(
                new Utf8String(accountId),
                new Uint256(index)
            ).get();

            // This ContractException escapes directly, because the catch below handles only
            // InterruptedException and ExecutionException.
            if (values == null || values.isEmpty()) {
                throw new ContractException(
                    "Could not find position for account " + accountId + " and index " + index,
                    TLSContract.class.getName(),
                    "getPositionByIndex");
            }

            // Entries are read by position in the TLSPosition field order, from open price through
            // ticker. A list with fewer than seven entries, or an entry of an unexpected type,
            // throws an unwrapped runtime exception.
            return new TLSPosition(
                (String) values.get(0).getValue(),
                (BigInteger) values.get(1).getValue(),
                (String) values.get(2).getValue(),
                (BigInteger) values.get(3).getValue(),
                (String) values.get(4).getValue(),
                (String) values.get(5).getValue(),
                (String) values.get(6).getValue()
            );
        } catch (InterruptedException | ExecutionException e) {
            throw new ContractException(e, TLSContract.class.getName(), "getPositionByIndex");
        }
    }

    @Override
    public TLSPositionKey getPositionKeys(final String positionId) throws ContractException {
        try {
            List<Type> values = contract.getPositionKeys(
                new Utf8String(positionId)
            ).get();

            if (values == null || values.isEmpty()) {
                throw new ContractException(
                    "Could not find position keys for position " + positionId,
                    TLSContract.class.getName(),
                    "getPositionKeys"
                );
            }

            // Entry 0 becomes the first and entry 1 the second TLSPositionKey argument, so this
            // order must match that constructor.
            return new TLSPositionKey(
                (String) values.get(0).getValue(),
                (String) values.get(1).getValue()
            );
        } catch (InterruptedException | ExecutionException e) {
            throw new ContractException(e, TLSContract.class.getName(), "getPositionKeys");
        }
    }
}
