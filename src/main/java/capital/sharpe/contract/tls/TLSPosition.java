package capital.sharpe.contract.tls;

import java.math.BigInteger;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>Basic position information, that can be contained within a contract.
 */
@Data
@AllArgsConstructor
public class TLSPosition {

    /**
     * The declaration order sets the generated constructor's parameter order, which
     * TLSContractImpl fills by result index.
     */
    private final String openPrice;
    private final BigInteger closePrice;
    private final String size;
    private final BigInteger profitLoss;
    private final String openDate;
    private final String closeDate;
    private final String ticker;
}
