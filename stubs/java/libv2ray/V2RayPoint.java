/*
 * Stand-in for the proxy core behind V2RayServiceManager.v2rayPoint (libv2ray's V2RayPoint, a native
 * proxy engine that no registry serves here). It checks and records the JSON config and the VPN
 * interface (its file descriptor) it is handed, runs and stops, and reports isRunning. It moves no
 * traffic.
 */
package libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

public class V2RayPoint {
    private volatile boolean running;
    private volatile String configureFileContent = "";
    private volatile String domainName = "";
    private volatile int tunFd = -1;

    public boolean isRunning() {
        return running;
    }

    public String getConfigureFileContent() {
        return configureFileContent;
    }

    public void setConfigureFileContent(String configureFileContent) {
        this.configureFileContent = configureFileContent == null ? "" : configureFileContent;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName == null ? "" : domainName;
    }

    /** The file descriptor of the VPN interface the running core reads, -1 when stopped. */
    public int getTunFd() {
        return tunFd;
    }

    /** Starts the core on the VPN interface; throws, as the native core does, on a bad config. */
    public synchronized void runLoop(int tunFd) throws Exception {
        if (running) {
            throw new IllegalStateException("core is already running");
        }
        if (tunFd < 0) {
            throw new IllegalArgumentException("no VPN interface");
        }
        JSONObject config = new JSONObject(configureFileContent);
        JSONArray outbounds = config.optJSONArray("outbounds");
        if (outbounds == null || outbounds.length() == 0) {
            throw new IllegalArgumentException("config has no outbound");
        }
        this.tunFd = tunFd;
        running = true;
    }

    public synchronized void stopLoop() {
        running = false;
        tunFd = -1;
    }
}
