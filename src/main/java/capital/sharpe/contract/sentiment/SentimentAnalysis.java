/*
 * Java handle for an on-chain contract that exposes no callable functions, so it can only be
 * deployed or bound to an existing address. Both deploy overloads hand the fixed bytecode to
 * web3j's asynchronous deployment and return a Future that completes with a bound instance. Both
 * load overloads build an instance directly at a given address without sending a transaction. Each
 * pair differs only in how transactions are signed: raw Credentials or a TransactionManager.
 */
package capital.sharpe.contract.sentiment;

import java.math.BigInteger;
import java.util.concurrent.Future;

import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.tx.Contract;
import org.web3j.tx.TransactionManager;

/**
 * <p>Auto generated code.
 * <p><strong>Do not modify!</strong>
 * <p>Please use the <a href="http://docs.web3j.io/command_line.html">web3j command line tools</a>,
 * or the org.web3j.codegen.SolidityFunctionWrapperGenerator in the 
 * <a href="https://github.com/web3j/web3j/tree/master/codegen">codegen module</a> to update.
 */
public final class SentimentAnalysis extends Contract {
    /**
     * Creation bytecode, sent as the deployment payload by both deploy overloads and also passed
     * to the base class by every constructor.
     */
    private static final String BINARY = "60606040523415600e57600080fd5b603580601b6000396000f3006060604052600080fd00a165627a7a72305820670064f1397a0dbd82275376b19c409315eb707802178ab89c817abafff946bf0029";

    /**
     * Private, so outside code obtains instances only through deploy or load.
     */
    private SentimentAnalysis(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        super(BINARY, contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    private SentimentAnalysis(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        super(BINARY, contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }

    /**
     * The empty string is the encoded constructor argument list, so the contract is created with
     * no constructor arguments, and initialWeiValue travels with the creation transaction.
     */
    public static Future<SentimentAnalysis> deploy(Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit, BigInteger initialWeiValue) {
        return deployAsync(SentimentAnalysis.class, web3j, credentials, gasPrice, gasLimit, BINARY, "", initialWeiValue);
    }

    public static Future<SentimentAnalysis> deploy(Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit, BigInteger initialWeiValue) {
        return deployAsync(SentimentAnalysis.class, web3j, transactionManager, gasPrice, gasLimit, BINARY, "", initialWeiValue);
    }

    /**
     * Only wraps the given address; nothing is sent here, so a wrong address is not noticed until
     * the instance is used.
     */
    public static SentimentAnalysis load(String contractAddress, Web3j web3j, Credentials credentials, BigInteger gasPrice, BigInteger gasLimit) {
        return new SentimentAnalysis(contractAddress, web3j, credentials, gasPrice, gasLimit);
    }

    public static SentimentAnalysis load(String contractAddress, Web3j web3j, TransactionManager transactionManager, BigInteger gasPrice, BigInteger gasLimit) {
        return new SentimentAnalysis(contractAddress, web3j, transactionManager, gasPrice, gasLimit);
    }
}
