/*
 * Turns pasted WireGuard text into a checked Config, derives the Config handed to the tunnel
 * backend, and summarises a Config for display. parseConfig is the gate: it maps every failure to
 * a single ConfigError and only returns configs with an address, DNS, at least one peer, an
 * endpoint on every peer and a full IPv4 route. The other two methods depend on those guarantees,
 * because they call get() on peer endpoints and take the first peer without checking. Calling them
 * on a Config that did not pass parseConfig can throw NoSuchElementException.
 */
package unnamed;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;
import com.wireguard.config.InetEndpoint;
import com.wireguard.config.InetNetwork;
import com.wireguard.config.Interface;
import com.wireguard.config.ParseException;
import com.wireguard.config.Peer;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Holds only static methods and keeps no state.
 */
public abstract class ConfigParser {
	/**
	 * Build the WireGuard Config we hand to the backend.
	 * The user's config is copied, with these adjustments:
	 *   - APP_ONLY: restrict the tunnel to this app only
	 *   - a peer routing 0.0.0.0/0 without ::/0 also gets ::/0
	 *   - a peer without a positive persistent keepalive gets 25
	 */
	public static Config buildTunnelConfig(Config userConfig, VpnMode scope, String packageName) throws BadConfigException, ParseException {
		// Interface: copy + optionally set includeApplication.
		Interface iface = userConfig.getInterface();
		// Only the key pair, addresses, DNS servers and search domains are copied; any application
		// include or exclude lists in the user's interface are not carried over.
		Interface.Builder ifaceB = new Interface.Builder().setKeyPair(iface.getKeyPair())
				.addAddresses(iface.getAddresses()).addDnsServers(iface.getDnsServers())
				.addDnsSearchDomains(iface.getDnsSearchDomains());
		Optional<Integer> mtu = iface.getMtu();
		// Lambdas cannot throw checked exceptions, so a BadConfigException from the builder is
		// rethrown unchecked as IllegalStateException.
		mtu.ifPresent(v -> { try { ifaceB.setMtu(v); } catch (BadConfigException e) { throw new IllegalStateException(e); } });
		Optional<Integer> listenPort = iface.getListenPort();
		listenPort.ifPresent(v -> { try { ifaceB.setListenPort(v); } catch (BadConfigException e) { throw new IllegalStateException(e); } });
		if (scope == VpnMode.APP_ONLY) {
			ifaceB.includeApplication(packageName);
		}
		Interface finalIface = ifaceB.build();
		List<Peer> userPeers = userConfig.getPeers();
		List<Peer> peers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userPeers, 10));
		for (Peer peer : userPeers) {
			Peer.Builder peerB = new Peer.Builder().setPublicKey(peer.getPublicKey())
					.setEndpoint(peer.getEndpoint().get())
					.addAllowedIps(peer.getAllowedIps());
			peer.getPreSharedKey().ifPresent(peerB::setPreSharedKey);
			boolean hasIpv4Default = false;
			for (InetNetwork network : peer.getAllowedIps()) {
				// Any IPv4 network with prefix length 0 counts as the default route, whatever its
				// address bits.
				if (network.getAddress() instanceof Inet4Address && network.getMask() == 0) {
					hasIpv4Default = true;
					break;
				}
			}
			boolean hasIpv6Default = false;
			for (InetNetwork network : peer.getAllowedIps()) {
				if (network.getAddress() instanceof Inet6Address && network.getMask() == 0) {
					hasIpv6Default = true;
					break;
				}
			}
			// Full IPv4 route without an IPv6 one: route IPv6 through the tunnel too.
			if (hasIpv4Default && !hasIpv6Default) {
				peerB.addAllowedIp(InetNetwork.parse("::/0"));
			}
			int keepalive = peer.getPersistentKeepalive().orElse(0);
			// Example: a missing keepalive becomes 0 and then 25, an explicit 0 also becomes 25,
			// and 15 stays 15.
			peerB.setPersistentKeepalive(keepalive > 0 ? keepalive : 25);
			peers.add(peerB.build());
		}
		Config.Builder b = new Config.Builder().setInterface(finalIface).addPeers(peers);
		return b.build();
	}

	/** Summarize the first peer's endpoint together with the interface DNS servers and addresses. */
	public static EndpointSummary summarizeEndpoint(Config cfg) {
		// first throws on an empty peer list and get() throws on a missing endpoint.
		InetEndpoint ep = ((Peer) CollectionsKt.first(cfg.getPeers())).getEndpoint().get();
		String host = ep.getHost();
		int port = ep.getPort();
		Set<InetAddress> dnsServers = cfg.getInterface().getDnsServers();
		ArrayList<String> dnsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dnsServers, 10));
		for (InetAddress it : dnsServers) {
			String hostAddress = it.getHostAddress();
			// A null host address becomes an empty string, so dnsList always has one entry per DNS
			// server.
			dnsList.add(hostAddress == null ? "" : hostAddress);
		}
		Set<InetNetwork> addresses = cfg.getInterface().getAddresses();
		ArrayList<String> addressList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addresses, 10));
		for (InetNetwork it : addresses) {
			addressList.add(it.toString());
		}
		return new EndpointSummary(host, port, dnsList, addressList);
	}

	/**
	 * Parse and enforce: needs address, DNS, >=1 peer, an endpoint on every peer,
	 * and at least one peer routing all IPv4 traffic (0.0.0.0/0).
	 */
	public static Config parseConfig(String input) throws ConfigException {
		// Stays INVALID for any parse failure the classification below does not recognise.
		ConfigError badKey = ConfigError.INVALID;
		ConfigError badAddress = ConfigError.BAD_ADDRESS;
		// A byte-order mark is removed wherever it occurs, then surrounding whitespace is trimmed,
		// so a pasted file with a leading BOM still matches the header check.
		String normalized = StringsKt.trim((CharSequence) StringsKt.replace(input, "\ufeff", "", false)).toString();
		if (normalized.length() == 0) {
			throw new ConfigException(ConfigError.EMPTY);
		}
		// Length is measured after trimming; exactly 8000 characters is still accepted.
		if (normalized.length() > 8000) {
			throw new ConfigException(ConfigError.TOO_LARGE);
		}
		// Case-insensitive and multi-line, so a line holding only [interface] with any case and
		// surrounding whitespace passes; text without one is rejected before the parser runs.
		if (!Pattern.compile("(?im)^\\s*\\[interface]\\s*$").matcher(normalized).find()) {
			throw new ConfigException(ConfigError.NOT_WIREGUARD);
		}
		Config config;
		try {
			config = Config.parse(new BufferedReader(new StringReader(normalized)));
		} catch (BadConfigException e) {
			// Key problems are tested first, so an invalid-key reason reports BAD_KEY even when
			// its location is an address or endpoint.
			if (e.getReason() == BadConfigException.Reason.INVALID_KEY || e.getLocation() == BadConfigException.Location.PRIVATE_KEY || e.getLocation() == BadConfigException.Location.PUBLIC_KEY || e.getLocation() == BadConfigException.Location.PRE_SHARED_KEY) {
				badKey = ConfigError.BAD_KEY;
			} else if (e.getLocation() == BadConfigException.Location.ADDRESS) {
				badKey = badAddress;
			} else if (e.getLocation() == BadConfigException.Location.DNS) {
				badKey = ConfigError.BAD_DNS;
			} else if (e.getLocation() == BadConfigException.Location.ENDPOINT) {
				badKey = ConfigError.BAD_ENDPOINT;
			} else if (e.getReason() == BadConfigException.Reason.MISSING_SECTION && e.getSection() == BadConfigException.Section.INTERFACE) {
				badKey = ConfigError.NOT_WIREGUARD;
			}
			throw new ConfigException(badKey);
		} catch (Exception e2) {
			throw new ConfigException(badKey);
		}
		Interface iface = config.getInterface();
		// The check order fixes which error wins when several apply: address, then DNS, peers,
		// endpoints, and finally the IPv4 route.
		if (iface.getAddresses().isEmpty()) {
			throw new ConfigException(ConfigError.BAD_ADDRESS);
		}
		if (iface.getDnsServers().isEmpty()) {
			throw new ConfigException(ConfigError.NO_DNS);
		}
		if (config.getPeers().isEmpty()) {
			throw new ConfigException(ConfigError.NO_PEER);
		}
		List<Peer> peers = config.getPeers();
		if (!peers.isEmpty()) {
			Iterator<Peer> it = peers.iterator();
			while (it.hasNext()) {
				if (!it.next().getEndpoint().isPresent()) {
					throw new ConfigException(ConfigError.NO_ENDPOINT);
				}
			}
		}
		List<Peer> peers2 = config.getPeers();
		if (!peers2.isEmpty()) {
			Iterator<Peer> it3 = peers2.iterator();
			while (it3.hasNext()) {
				Iterable<InetNetwork> allowedIps = it3.next().getAllowedIps();
				// Empty collections are skipped; an Iterable that is not a Collection is always
				// scanned.
				if (!(allowedIps instanceof Collection) || !((Collection<InetNetwork>) allowedIps).isEmpty()) {
					Iterator<InetNetwork> it4 = allowedIps.iterator();
					while (true) {
						if (!it4.hasNext()) {
							break;
						}
						InetNetwork network = it4.next();
						if (network.getAddress() instanceof Inet4Address) {
							if (network.getMask() == 0) {
								return config;
							}
						}
					}
				}
			}
		}
		throw new ConfigException(ConfigError.PARTIAL_ROUTE);
	}
}
