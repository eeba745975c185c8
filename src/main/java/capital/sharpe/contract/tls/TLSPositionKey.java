package capital.sharpe.contract.tls;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>The private/public key pair stored with a closed position.
 */
@Data
@AllArgsConstructor
public class TLSPositionKey {

    private final String privateKey;
    private final String publicKey;
}
