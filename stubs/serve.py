#!/usr/bin/env python3
# Starts every stand-in on loopback and runs until killed: Supabase (supabase.py), TMDB + YouTube search
# (tmdb.py) with MDBList (mdblist.py, paths /imdb/...) on the same port, Trakt (trakt.py), Stremio add-ons
# (addon.py), IPTV / live catalog / updater / legal files (files.py), each on its own plain-HTTP port, plus
# one HTTPS port (443) that answers the hosts the app names literally, routed by Host header (YouTube's video
# pages, youtube.py, only there). It writes a JDK hosts file, a local CA + server certificate (openssl) and a
# PKCS12 trust store (keytool) under the state directory and prints the JVM flags.
# Media: media/sample.mp4 and media/sample.ts are a 3 s generated test clip (made once with ffmpeg).
import argparse, json, os, shutil, signal, ssl, subprocess, sys, time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import addon, files, mdblist, supabase, tmdb, trakt, youtube  # noqa: E402
from common import HERE, Store, catalog, log, not_found, serve  # noqa: E402

PORTS = {"supabase": 54321, "tmdb": 54331, "trakt": 54332, "addon": 54333, "files": 54334}
HOSTS = {  # host named literally in the app's code -> handler
    "api.themoviedb.org": lambda r: tmdb.app(r) if r.path.startswith("/3/") else not_found(),
    "image.tmdb.org": lambda r: tmdb.app(r) if r.path.startswith("/t/p/") else not_found(),
    "www.googleapis.com": lambda r: tmdb.youtube_search(r) if r.path == "/youtube/v3/search" else not_found(),
    "www.youtube.com": youtube.app,
    "v3-cinemeta.strem.io": addon.cinemeta,
    "opensubtitles-v3.strem.io": addon.opensubtitles,
    "images.metahub.space": addon.metahub,
    "downloads.example": files.live_files,
    "downloads.vendor.example": files.updater,
    "appdocs.example": files.legal,
}
STORE_PASS = "changeit"


def run(*cmd):
    subprocess.run(cmd, check=True, capture_output=True)


def ensure_tls(state):
    """CA + one server certificate for all HOSTS, a PKCS12 trust store with the CA, and a hosts file."""
    p = lambda n: os.path.join(state, n)
    names = sorted(HOSTS)
    if not os.path.exists(p("ca.pem")):
        run("openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1", "-nodes",
            "-keyout", p("ca.key"), "-out", p("ca.pem"), "-days", "3650", "-subj", "/CN=DoevStream stand-in CA",
            "-addext", "basicConstraints=critical,CA:TRUE", "-addext", "keyUsage=critical,keyCertSign,cRLSign")
        for f in ("server.pem", "truststore.p12"):
            if os.path.exists(p(f)):
                os.remove(p(f))
    have = open(p("names.txt")).read().split() if os.path.exists(p("names.txt")) else []
    if have != names or not os.path.exists(p("server.pem")):
        with open(p("ext.cnf"), "w") as f:
            f.write("basicConstraints=CA:FALSE\nkeyUsage=digitalSignature,keyEncipherment\nextendedKeyUsage=serverAuth\n"
                    "subjectAltName=" + ",".join(["DNS:" + n for n in names] + ["DNS:localhost", "IP:127.0.0.1"]) + "\n")
        run("openssl", "req", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1", "-nodes",
            "-keyout", p("server.key"), "-out", p("server.csr"), "-subj", "/CN=" + names[0])
        run("openssl", "x509", "-req", "-in", p("server.csr"), "-CA", p("ca.pem"), "-CAkey", p("ca.key"),
            "-CAcreateserial", "-out", p("server.pem"), "-days", "825", "-sha256", "-extfile", p("ext.cnf"))
        with open(p("names.txt"), "w") as f:
            f.write("\n".join(names) + "\n")
    if not os.path.exists(p("truststore.p12")):
        run("keytool", "-importcert", "-noprompt", "-alias", "doevstream-standin-ca", "-file", p("ca.pem"),
            "-keystore", p("truststore.p12"), "-storetype", "PKCS12", "-storepass", STORE_PASS)
    with open(p("hosts"), "w") as f:
        f.write("# JDK hosts file for -Djdk.net.hosts.file: the app's literal hosts resolve to the stand-ins\n")
        f.write("127.0.0.1 localhost\n" + "".join(f"127.0.0.1 {n}\n" for n in names))
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(p("server.pem"), p("server.key"))
    return ctx


def main():
    ap = argparse.ArgumentParser(description="Start the DoevStream stand-in servers on loopback.")
    ap.add_argument("--state-dir", default=os.path.join(HERE, "run"), help="runtime files (databases, certificates)")
    ap.add_argument("--reset", action="store_true", help="start with empty Supabase and Trakt data")
    ap.add_argument("--https-port", type=int, default=443, help="port for the literal hosts (JVM clients expect 443)")
    ap.add_argument("--jwt-exp", type=int, default=3600, help="Supabase access-token lifetime in seconds")
    a = ap.parse_args()
    state = os.path.abspath(a.state_dir)
    os.makedirs(state, exist_ok=True)
    if a.reset:
        for f in ("supabase.db", "trakt.db"):
            if os.path.exists(os.path.join(state, f)):
                os.remove(os.path.join(state, f))
    catalog()  # load and check the data set before anything listens
    sb = supabase.Supabase(os.path.join(state, "supabase.db"), a.jwt_exp)
    tk = trakt.Trakt(Store(os.path.join(state, "trakt.db")))
    HOSTS["api.trakt.tv"] = tk.app  # the app's Trakt client names the API host literally (AppModule)
    apps = {"supabase": sb.app, "tmdb": lambda r: mdblist.app(r) if r.path.startswith("/imdb/") else tmdb.app(r), "trakt": tk.app, "addon": addon.app, "files": files.iptv}
    for name, port in PORTS.items():
        serve(port, apps[name], name)
    https = None
    if shutil.which("openssl") and shutil.which("keytool"):
        ctx = ensure_tls(state)
        try:
            serve(a.https_port, lambda r: HOSTS.get(r.host.split(":")[0], lambda _: not_found("unknown host"))(r), "https", ctx)
            https = a.https_port
        except OSError as e:
            log("serve", f"HTTPS port {a.https_port} not available ({e}); literal hosts are not served")
    else:
        log("serve", "openssl/keytool missing: no HTTPS for the literal hosts")
    info = {
        "supabase": {"url": f"http://127.0.0.1:{PORTS['supabase']}", "anon_key": sb.anon_key},
        "tmdb": {"url": f"http://127.0.0.1:{PORTS['tmdb']}/3/", "images": f"http://127.0.0.1:{PORTS['tmdb']}/t/p/"},
        "mdblist": {"url": f"http://127.0.0.1:{PORTS['tmdb']}/"},
        "trakt": {"url": f"http://127.0.0.1:{PORTS['trakt']}/", "activate": f"http://127.0.0.1:{PORTS['trakt']}/activate/<CODE>"},
        "addon": {"manifest": f"http://127.0.0.1:{PORTS['addon']}/manifest.json"},
        "iptv": {"m3u": f"http://127.0.0.1:{PORTS['files']}/playlist.m3u", "xtream": f"http://127.0.0.1:{PORTS['files']}",
                 "xtream_user": "demo", "xtream_password": "demo", "xmltv": f"http://127.0.0.1:{PORTS['files']}/epg.xml"},
        "https_port": https, "hosts": sorted(HOSTS), "pid": os.getpid(),
        "hosts_file": os.path.join(state, "hosts"), "ca_pem": os.path.join(state, "ca.pem"),
        "trust_store": os.path.join(state, "truststore.p12"), "trust_store_password": STORE_PASS,
        "jvm_flags": [f"-Djdk.net.hosts.file={os.path.join(state, 'hosts')}",
                      f"-Djavax.net.ssl.trustStore={os.path.join(state, 'truststore.p12')}",
                      f"-Djavax.net.ssl.trustStorePassword={STORE_PASS}", "-Djavax.net.ssl.trustStoreType=PKCS12"],
    }
    with open(os.path.join(state, "endpoints.json"), "w") as f:
        json.dump(info, f, indent=1)
    print("\nDoevStream stand-ins (loopback only):")
    print(f"  Supabase  {info['supabase']['url']}  (anon key below; codes are printed here, no mail)")
    print(f"  TMDB      {info['tmdb']['url']}  (any api_key)")
    print(f"  MDBList   {info['mdblist']['url']}  (any apikey)")
    print(f"  Trakt     {info['trakt']['url']}  approve a device code: curl -X POST {info['trakt']['activate']}")
    print(f"  Add-on    {info['addon']['manifest']}  (Cinemeta: /cinemeta/manifest.json, subtitles: /opensubtitles/manifest.json)")
    print(f"  IPTV      {info['iptv']['m3u']}  Xtream {info['iptv']['xtream']} demo/demo  XMLTV {info['iptv']['xmltv']}")
    print(f"  HTTPS     {'127.0.0.1:%d' % https if https else 'off'} for {', '.join(info['hosts'])}")
    print(f"  anon key  {sb.anon_key}")
    print(f"  JVM flags {' '.join(info['jvm_flags'])}")
    print(f"  curl      --cacert {info['ca_pem']} --resolve api.themoviedb.org:443:127.0.0.1")
    print(f"  (all of this is also in {os.path.join(state, 'endpoints.json')})\n", flush=True)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    try:
        while True:
            time.sleep(3600)
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
