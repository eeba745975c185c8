/*
 * Deploys a fresh TradeLedger and a SentimentAnalysis on a running node, then prints what the
 * ledger returns. Every transaction goes out through one ClientTransactionManager, so the node
 * signs for its first account. One account gets two positions and the first is closed, so the
 * printed lines show one closed and one open position.
 */
package capital.sharpe.contract;

import capital.sharpe.contract.sentiment.SentimentAnalysis;
import capital.sharpe.contract.tls.TLSContract;
import capital.sharpe.contract.tls.TLSContractImpl;
import capital.sharpe.contract.tls.TradeLedger;

import java.math.BigInteger;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.ClientTransactionManager;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;

/**
 * The README's example: drives a TradeLedger and a SentimentAnalysis on a node, as its first account.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The first argument, if given, replaces the default node URL.
        Web3j web3j = Web3j.build(new HttpService(args.length > 0 ? args[0] : "http://localhost:8545"));
        TransactionManager manager =
            new ClientTransactionManager(web3j, web3j.ethAccounts().send().getAccounts().get(0));

        // get() blocks until the deployment is mined, so the ledger calls below run against a
        // contract that already exists.
        TLSContract ledger = new TLSContractImpl(
            TradeLedger.deploy(web3j, manager, Contract.GAS_PRICE, Contract.GAS_LIMIT, BigInteger.ZERO).get());
        ledger.addAccount("alice", 5000);
        ledger.openPosition("pos-1", "101.5", "99", "110", "10", 1015, "2026-12-01", "ACME", "alice");
        ledger.openPosition("pos-2", "42", "40", "50", "5", 210, "2026-12-02", "INIT", "alice");
        // 65 matches (108 − 101.5) × 10, just as 1015 and 210 above match 101.5 × 10 and 42 × 5.
        ledger.closePosition("pos-1", 108, "2026-12-03", 65, "private-key", "public-key");
        System.out.println(ledger.getPositionByIndex("alice", 0));
        System.out.println(ledger.getPositionByIndex("alice", 1));
        System.out.println(ledger.getPositionKeys("pos-1"));

        // Deployed through the same manager, so the node's first account owns this contract too.
        String address = SentimentAnalysis.deploy(web3j, manager, Contract.GAS_PRICE, Contract.GAS_LIMIT,
            BigInteger.ZERO).get().getContractAddress();
        System.out.println("SentimentAnalysis at " + address + " valid: "
            + SentimentAnalysis.load(address, web3j, manager, Contract.GAS_PRICE, Contract.GAS_LIMIT).isValid());
        // web3j's request threads would keep the JVM alive for a minute after main returns.
        System.exit(0);
    }
}
