package capital.sharpe.contract;

/**
 * Exception that is thrown anytime an {@link Exception} is thrown during a contract call.
 */
public class ContractException extends Exception {

    /**
     * Exactly one of cause or message is set; the other constructor leaves it null. Both
     * constructors always record which contract and method failed.
     */
    private final String contractName;
    private final String methodCall;

    public ContractException(final Throwable cause, final String contractName, final String methodCall) {
        super(cause);
        this.contractName = contractName;
        this.methodCall = methodCall;
    }

    /**
     * Used when a call completes but returns nothing usable, so there is no underlying cause to
     * wrap.
     */
    public ContractException(final String message, final String contractName, final String methodCall) {
        super(message);
        this.contractName = contractName;
        this.methodCall = methodCall;
    }

    /**
     * @return Fully qualified class name of the contract, that was being interacted with
     */
    public String getContractName() {
        return contractName;
    }

    /**
     * @return Method name of the contract, that was being invoked
     */
    public String getMethodCall() {
        return methodCall;
    }
}
