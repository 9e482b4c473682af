# Stands in for the app's served files: an IPTV provider (M3U playlist, Xtream Codes player_api.php with
# user_info / get_live_categories / get_live_streams, xmltv.php, /live/{user}/{pass}/{id}.ts|m3u8 streams),
# the curated live channel catalog and its XMLTV guide (downloads.example/live/...), the updater's
# latest.json and package (downloads.vendor.example) and the legal documents (appdocs.example/legal/...).
# All of it is computed from data/live.json, data/updater.json and data/legal.json.
import datetime as dt, hashlib, os, re, time
from xml.sax.saxutils import escape, quoteattr

from common import DATA, art, iso, js, load_json, media_file, not_found, now, raw, text

STARTED = now().replace(microsecond=0)
# The update: a minimal APK (aapt2: package com.norteren.doevstream, versionCode 14) signed (jarsigner, v1) with
# the stand-in release key whose certificate is data/update-signer.pem (the run driver installs the app with it).
with open(os.path.join(DATA, "update-package.apk"), "rb") as _f:
    PACKAGE = _f.read()
SEG = 3  # seconds per HLS segment (the clip is 3 s long)


def live():
    return load_json("live.json")


def tvg_id(ch):
    return re.sub(r"[^A-Za-z0-9]", "", ch["name"].title()) + "." + ch["country"].lower()


def programmes(ch, lo, hi):
    """Slots of 30/60/90 minutes from a fixed origin, so every request sees the same schedule."""
    pattern = [60, 30, 90, 60, 30][int(hashlib.md5(ch["id"].encode()).hexdigest(), 16) % 3:] + [60, 30]
    t = dt.datetime(2026, 1, 1, tzinfo=dt.timezone.utc)
    cycle = sum(pattern) * 60
    skip = int((lo - t).total_seconds() // cycle)
    t += dt.timedelta(seconds=skip * cycle)
    i = skip * len(pattern)
    out = []
    while t < hi:
        end = t + dt.timedelta(minutes=pattern[i % len(pattern)])
        if end > lo:
            out.append((t, end, ch["shows"][i % len(ch["shows"])], i))
        t, i = end, i + 1
    return out


def guide_window():
    lo = now().replace(minute=0, second=0, microsecond=0) - dt.timedelta(hours=6)
    return lo, lo + dt.timedelta(hours=36)


def xmltv(base, key=tvg_id):
    """The guide; its channel ids are the playlists' tvg-ids, or for the live catalog's guide the catalog's channel ids."""
    lo, hi = guide_window()
    f = lambda t: t.strftime("%Y%m%d%H%M%S +0000")
    out = ['<?xml version="1.0" encoding="UTF-8"?>', '<!DOCTYPE tv SYSTEM "xmltv.dtd">',
           '<tv generator-info-name="doevstream-standin">']
    chans = live()["channels"]
    for ch in chans:
        out.append(f'  <channel id={quoteattr(key(ch))}><display-name>{escape(ch["name"])}</display-name>'
                   f'<icon src={quoteattr(base + "/live/logos/" + ch["id"] + ".png")}/></channel>')
    for ch in chans:
        for a, b, title, i in programmes(ch, lo, hi):
            ep = i // len(ch["shows"])
            out.append(f'  <programme start="{f(a)}" stop="{f(b)}" channel={quoteattr(key(ch))}>'
                       f'<title lang="en">{escape(title)}</title><sub-title lang="en">Part {ep % 40 + 1}</sub-title>'
                       f'<desc lang="en">{escape(title)} on {escape(ch["name"])}, part {ep % 40 + 1}.</desc>'
                       f'<episode-num system="xmltv_ns">{ep // 40 % 5}.{ep % 40}.</episode-num>'
                       f'<rating system="VCHIP"><value>{"TV-Y" if ch["group"] == "Kids" else "TV-PG"}</value></rating>'
                       f'<icon src={quoteattr(base + "/live/logos/" + ch["id"] + ".png")}/></programme>')
    out.append("</tv>")
    return text("\n".join(out) + "\n", "application/xml; charset=utf-8")


def hls(base, key):
    seq = int(time.time()) // SEG
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", f"#EXT-X-TARGETDURATION:{SEG + 1}", f"#EXT-X-MEDIA-SEQUENCE:{seq - 4}"]
    for n in range(seq - 4, seq + 1):
        lines += ["#EXT-X-DISCONTINUITY", f"#EXTINF:{SEG}.0,", f"{base}/hls/{key}/{n}.ts"]
    return text("\n".join(lines) + "\n", "application/vnd.apple.mpegurl")


def groups():
    out = []
    for ch in live()["channels"]:
        if ch["group"] not in out:
            out.append(ch["group"])
    return out


def xtream_ok(req):
    x = live()["xtream"]
    return req.q("username") == x["username"] and req.q("password") == x["password"]


def player_api(req):
    if not xtream_ok(req):
        return js({"user_info": {"auth": 0}})
    d, x = live(), live()["xtream"]
    action = req.q("action")
    cats = groups()
    if action is None:
        host, _, port = req.host.partition(":")
        exp = STARTED + dt.timedelta(days=x["days_valid"])
        return js({"user_info": {"username": x["username"], "password": x["password"], "message": "Stand-in IPTV panel",
                                 "auth": 1, "status": "Active", "exp_date": str(int(exp.timestamp())), "is_trial": "0",
                                 "active_cons": "0", "created_at": str(int(STARTED.timestamp()) - 86400 * 30),
                                 "max_connections": str(x["max_connections"]), "allowed_output_formats": ["m3u8", "ts"]},
                   "server_info": {"url": host, "port": port or ("443" if req.base.startswith("https") else "80"),
                                   "https_port": "", "server_protocol": req.base.split(":")[0], "rtmp_port": "",
                                   "timezone": "UTC", "timestamp_now": int(time.time()),
                                   "time_now": now().strftime("%Y-%m-%d %H:%M:%S")}})
    if action == "get_live_categories":
        return js([{"category_id": str(i + 1), "category_name": g, "parent_id": 0} for i, g in enumerate(cats)])
    if action == "get_live_streams":
        rows = [{"num": n + 1, "name": ch["name"], "stream_type": "live", "stream_id": n + 1,
                 "stream_icon": f"{req.base}/live/logos/{ch['id']}.png", "epg_channel_id": tvg_id(ch),
                 "added": str(int(STARTED.timestamp()) - 86400), "category_id": str(cats.index(ch["group"]) + 1),
                 "custom_sid": "", "tv_archive": 0, "direct_source": "", "tv_archive_duration": 0}
                for n, ch in enumerate(d["channels"])]
        cid = req.q("category_id")
        return js([r for r in rows if not cid or r["category_id"] == cid])
    return js({"error": f"action {action} is not served by the stand-in"}, 400)


def m3u(req):
    x = live()["xtream"]
    lines = [f'#EXTM3U url-tvg="{req.base}/epg.xml" x-tvg-url="{req.base}/epg.xml"']
    for n, ch in enumerate(live()["channels"]):
        lines.append(f'#EXTINF:-1 tvg-id="{tvg_id(ch)}" tvg-name="{ch["name"]}" tvg-logo="{req.base}/live/logos/{ch["id"]}.png" '
                     f'tvg-country="{ch["country"]}" group-title="{ch["group"]}",{ch["name"]}')
        lines.append(f"{req.base}/live/{x['username']}/{x['password']}/{n + 1}.ts")
    return text("\n".join(lines) + "\n", "audio/x-mpegurl; charset=utf-8")


def channel_catalog(req):
    d = live()
    lo, hi = guide_window()
    return js({"version": 1, "source": d["source"], "updatedAt": iso(STARTED),
               "catalog": {"groups": [{"id": g.lower(), "channels": [
                   {"id": ch["id"], "name": ch["name"], "url": f"{req.base}/live/stream/{ch['id']}.m3u8",
                    "logo": f"{req.base}/live/logos/{ch['id']}.png", "country": ch["country"]}
                   for ch in d["channels"] if ch["group"] == g]} for g in groups()]},
               "guides": [{"name": "Stand-in guide", "url": f"{req.base}/live/guide.xml",
                           "start": iso(lo), "stop": iso(hi)}]})


def live_files(req):
    """downloads.example: the live catalog, its guide, channel streams and logos."""
    p = req.path
    chans = {ch["id"]: ch for ch in live()["channels"]}
    if p == "/live/channels.json":
        return channel_catalog(req)
    if p == "/live/guide.xml":
        return xmltv(req.base, lambda ch: ch["id"])
    m = re.match(r"^/live/stream/([\w-]+)\.(m3u8|ts)$", p)
    if m and m.group(1) in chans:
        return hls(req.base, m.group(1)) if m.group(2) == "m3u8" else raw(media_file("sample.ts"), "video/mp2t", req)
    m = re.match(r"^/live/logos/([\w-]+)\.png$", p)
    if m and m.group(1) in chans:
        return raw(art("square", "channel-" + m.group(1), 256), "image/png")
    m = re.match(r"^/hls/([\w-]+)/\d+\.ts$", p)
    if m:
        return raw(media_file("sample.ts"), "video/mp2t", req)
    return not_found()


def updater(req):
    """downloads.vendor.example: latest.json and the package it names."""
    u = load_json("updater.json")
    name = f"doevstream-{u['versionName']}.apk"
    if req.path == "/latest.json":
        base = req.base if req.base.startswith("https") else "https://downloads.vendor.example"
        return js({"schema": 1, "version": u["versionName"], "apps": {u["appId"]: {
            "versionCode": u["versionCode"], "versionName": u["versionName"], "minVersionCode": u["minVersionCode"],
            "url": f"{base}/apk/{name}", "sha256": hashlib.sha256(PACKAGE).hexdigest(), "sizeBytes": len(PACKAGE),
            "whatsNew": u["whatsNew"]}}}, headers={"Cache-Control": "no-cache"})
    if req.path == f"/apk/{name}":
        return raw(PACKAGE, "application/vnd.android.package-archive", req)
    return not_found()


def legal(req):
    """appdocs.example/legal: index.json and {doc}-{lang}.json (also _ . or / between doc and lang)."""
    docs = load_json("legal.json")["documents"]
    if req.path == "/legal/index.json":
        return js({"documents": [{"doc": d["doc"], "lastUpdated": d["lastUpdated"],
                                  "languages": [{"lang": l, "title": v["title"], "file": f"{d['doc']}-{l}.json"}
                                                for l, v in d["languages"].items()]} for d in docs]})
    m = re.match(r"^/legal/([a-z]+)[-_./]([a-z]{2}(?:-[A-Za-z]{2})?)\.json$", req.path)
    d = m and next((d for d in docs if d["doc"] == m.group(1)), None)
    v = d and d["languages"].get(m.group(2)) or (d and d["languages"].get(m.group(2)[:2]))
    if not v:
        return not_found()
    return js({"doc": d["doc"], "lang": m.group(2)[:2], "title": v["title"], "lastUpdated": d["lastUpdated"],
               "machineTranslated": v.get("machineTranslated", False), "notice": v.get("notice", ""), "sections": v["sections"]})


def iptv(req):
    """The plain-HTTP files port: IPTV provider paths plus everything the named hosts serve."""
    p = req.path
    if p in ("/playlist.m3u", "/get.php"):
        return m3u(req)
    if p == "/player_api.php":
        return player_api(req)
    if p in ("/xmltv.php", "/epg.xml"):
        if p == "/xmltv.php" and not xtream_ok(req):
            return text("Unauthorized\n", status=401)
        return xmltv(req.base)
    m = re.match(r"^/live/([^/]+)/([^/]+)/(\d+)\.(ts|m3u8)$", p)
    if m:
        x = live()["xtream"]
        n = int(m.group(3))
        if (m.group(1), m.group(2)) != (x["username"], x["password"]) or not 1 <= n <= len(live()["channels"]):
            return text("Forbidden\n", status=403)
        return hls(req.base, str(n)) if m.group(4) == "m3u8" else raw(media_file("sample.ts"), "video/mp2t", req)
    if p.startswith("/legal/"):
        return legal(req)
    if p in ("/latest.json",) or p.startswith("/apk/"):
        return updater(req)
    return live_files(req)
