/*
 * Checks TLSContractImpl against a TradeLedger deployed on a shared local node. Each test builds
 * its own ledger, adds one account, opens two positions and closes the first. It then reads them
 * back by index and reads the stored keys. A second test checks that failing calls raise
 * ContractException naming the TLSContract interface and the method.
 */
package capital.sharpe.contract.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import capital.sharpe.contract.ContractException;
import capital.sharpe.contract.LocalNode;

import java.math.BigInteger;

import org.junit.ClassRule;
import org.junit.Test;
import org.web3j.tx.Contract;

public class TLSContractImplTest {

    @ClassRule
    public static final LocalNode NODE = new LocalNode();

    /**
     * Each call deploys a new ledger, so state left by one test never reaches another.
     */
    private static TLSContract openedAndClosed() throws Exception {
        TLSContract ledger = new TLSContractImpl(TradeLedger.deploy(NODE.web3j, LocalNode.CREDENTIALS,
            Contract.GAS_PRICE, Contract.GAS_LIMIT, BigInteger.ZERO).get());
        ledger.addAccount("acc", 1000);
        ledger.openPosition("p1", "101.5", "99", "110", "10", 1015, "2026-01-02", "AAPL", "acc");
        ledger.openPosition("p2", "50", "45", "60", "3", 150, "2026-01-03", "MSFT", "acc");
        ledger.closePosition("p1", 105, "2026-01-04", -35, "private", "public");
        return ledger;
    }

    @Test
    public void ledgerRoundTrip() throws Exception {
        TLSContract ledger = openedAndClosed();
        // The closed position reads back with its exit price, profit and both dates filled in.
        assertEquals(new TLSPosition("101.5", BigInteger.valueOf(105), "10", BigInteger.valueOf(-35), "2026-01-02",
            "2026-01-04", "AAPL"), ledger.getPositionByIndex("acc", 0));
        // The still-open position reads back with zero exit price, zero profit and an empty close
        // date.
        assertEquals(new TLSPosition("50", BigInteger.ZERO, "3", BigInteger.ZERO, "2026-01-03", "", "MSFT"),
            ledger.getPositionByIndex("acc", 1));
        assertEquals(new TLSPositionKey("private", "public"), ledger.getPositionKeys("p1"));
    }

    @Test
    public void failuresNameTheContractAndMethod() throws Exception {
        TLSContract ledger = openedAndClosed();
        // Loaded at the signer's own address, which holds no code, so every call on it fails.
        TLSContract noCode = new TLSContractImpl(TradeLedger.load(LocalNode.CREDENTIALS.getAddress(), NODE.web3j,
            LocalNode.CREDENTIALS, Contract.GAS_PRICE, Contract.GAS_LIMIT));
        try {
            // Index 2 is past the two positions the account holds.
            ledger.getPositionByIndex("acc", 2);
            fail();
        } catch (ContractException e) {
            assertFailure(e, "getPositionByIndex");
        }
        try {
            // p1 was already closed in openedAndClosed().
            ledger.closePosition("p1", 106, "2026-01-05", 0, "k", "k");
            fail();
        } catch (ContractException e) {
            assertFailure(e, "closePosition");
        }
        try {
            noCode.getPositionByIndex("acc", 0);
            fail();
        } catch (ContractException e) {
            assertFailure(e, "getPositionByIndex");
            // The message names the account and index that were asked for.
            assertEquals("Could not find position for account acc and index 0", e.getMessage());
        }
    }

    private static void assertFailure(ContractException e, String method) {
        // The name expected is the interface's, not TLSContractImpl's.
        assertEquals(TLSContract.class.getName(), e.getContractName());
        assertEquals(method, e.getMethodCall());
    }
}
