/*
 * Deploys and loads SentimentAnalysis on one local node shared by every test in the class.
 * Local-key signing and node-side signing are both used, and isValid() tells real deployments from
 * an address with no code.
 */
package capital.sharpe.contract.sentiment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import capital.sharpe.contract.LocalNode;

import java.math.BigInteger;
import java.util.concurrent.ExecutionException;

import org.junit.ClassRule;
import org.junit.Test;
import org.web3j.tx.ClientTransactionManager;
import org.web3j.tx.Contract;

public class SentimentAnalysisTest {

    @ClassRule
    public static final LocalNode NODE = new LocalNode();

    /**
     * Uses the Credentials overload, so web3j signs transactions locally with the rule's key.
     */
    private static SentimentAnalysis deploy(BigInteger initialWeiValue) throws Exception {
        return SentimentAnalysis.deploy(NODE.web3j, LocalNode.CREDENTIALS, Contract.GAS_PRICE, Contract.GAS_LIMIT,
            initialWeiValue).get();
    }

    @Test
    public void deployWithCredentialsThenLoadAtItsAddress() throws Exception {
        SentimentAnalysis deployed = deploy(BigInteger.ZERO);
        // isValid() compares the code at the contract address with the wrapper's own bytecode.
        assertTrue(deployed.isValid());
        assertTrue(SentimentAnalysis.load(deployed.getContractAddress(), NODE.web3j, LocalNode.CREDENTIALS,
            Contract.GAS_PRICE, Contract.GAS_LIMIT).isValid());
    }

    @Test
    public void deployWithTransactionManager() throws Exception {
        String account = NODE.web3j.ethAccounts().send().getAccounts().get(0);
        assertTrue(SentimentAnalysis.deploy(NODE.web3j, new ClientTransactionManager(NODE.web3j, account),
            Contract.GAS_PRICE, Contract.GAS_LIMIT, BigInteger.ZERO).get().isValid());
    }

    @Test
    public void loadAtAddressWithoutCodeIsNotValid() throws Exception {
        // The credentials' own address is a plain account with no code, so it can never match.
        assertFalse(SentimentAnalysis.load(LocalNode.CREDENTIALS.getAddress(), NODE.web3j, LocalNode.CREDENTIALS,
            Contract.GAS_PRICE, Contract.GAS_LIMIT).isValid());
    }

    @Test(expected = ExecutionException.class)
    public void deployWithValueFails() throws Exception {
        // The node rejects a deployment that sends one wei, and the future's get() wraps that
        // failure in an ExecutionException.
        deploy(BigInteger.ONE);
    }
}
