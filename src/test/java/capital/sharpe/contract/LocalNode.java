/*
 * JUnit rule that starts a ganache process before the tests and waits until its port accepts
 * connections. It fails if the process exits or a minute passes first, and destroys the process
 * afterwards. Tests share its Web3j client and a fixed key pair.
 */
package capital.sharpe.contract;

import java.io.File;
import java.io.IOException;
import java.net.Socket;

import org.junit.rules.ExternalResource;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;

/**
 * Starts the project's ganache node from node_modules on a port of its own, and stops it after.
 */
public class LocalNode extends ExternalResource {

    private static final int PORT = 8546;

    /** The deterministic wallet's first account. */
    public static final Credentials CREDENTIALS =
        Credentials.create("0x4b68843b8f0ddb962547b1458b41c776675272fbfc23b25ac655d5811cf76dad");

    /**
     * Built when the rule is constructed, before the node runs; requests only start once before()
     * has returned.
     */
    public final Web3j web3j = Web3j.build(new HttpService("http://localhost:" + PORT));
    private Process process;

    @Override
    protected void before() throws Exception {
        // The relative paths need the working directory to be the project root, and target/ must
        // already exist. stdout and stderr both go to the log.
        process = new ProcessBuilder("node_modules/.bin/ganache", "--wallet.deterministic",
            "--chain.vmErrorsOnRPCResponse", "--server.port", String.valueOf(PORT))
            .redirectErrorStream(true).redirectOutput(new File("target/ganache.log")).start();
        // Polls every 100 ms for up to 601 tries, about a minute, and rethrows the last connection
        // error once that runs out or the process has died.
        for (int attempt = 0; ; attempt++) {
            // A socket that opens means the port is listening; try-with-resources closes it at
            // once.
            try (Socket socket = new Socket("localhost", PORT)) {
                return;
            } catch (IOException e) {
                if (attempt == 600 || !process.isAlive()) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        process.destroy();
    }
}
