# Stands in for Stremio-protocol add-ons: a local library add-on (manifest, catalogs with genre/skip/search
# extras, meta with videos for series, streams, subtitles), Cinemeta (v3-cinemeta.strem.io: catalog + meta)
# and OpenSubtitles v3 (opensubtitles-v3.strem.io: subtitles), all computed from data/catalog.json and
# data/live.json. Streams point at the tiny clips in media/ (sample.mp4, sample.ts: 3 s of generated
# test video), plus one film-sized MP4 (the same clip padded with a free box to FULL_SIZE, since the app's
# downloads refuse files under 20 MiB as placeholder clips) and an HLS stream that repeats sample.ts for 60 s;
# subtitles are generated WebVTT/SRT, and posters are generated PNGs.
import re
from urllib.parse import parse_qsl, unquote

from common import art, catalog, find_title, js, load_json, media_file, metahub_image, not_found, raw, text

PAGE = 20
HLS_PARTS = 20  # the HLS stream: 20 x 3 s
FULL_SIZE = 24 * 1024 * 1024  # the "720p" stream's file: over the 20 MiB the app's downloads ask for
_full = []
VARIANTS = {
    "local": {"id": "org.doevstream.standin", "name": "Stand-in Library", "version": "1.0.0",
              "description": "Local stand-in add-on: invented titles with short generated clips.",
              "resources": ["catalog", "meta", "stream", "subtitles"], "types": ["movie", "series", "tv"],
              "idPrefixes": ["tt", "live:"],
              "catalogs": [("movie", "top", "Popular Movies"), ("series", "top", "Popular Series"),
                           ("movie", "new", "New Movies"), ("series", "new", "New Series"), ("tv", "channels", "Live Channels")]},
    "cinemeta": {"id": "com.linvo.cinemeta", "name": "Cinemeta (stand-in)", "version": "3.0.13",
                 "description": "Stand-in for the Cinemeta metadata add-on.", "resources": ["catalog", "meta"],
                 "types": ["movie", "series"], "idPrefixes": ["tt"],
                 "catalogs": [("movie", "top", "Popular"), ("series", "top", "Popular"), ("series", "new", "New")]},
    "opensubtitles": {"id": "org.stremio.opensubtitlesv3", "name": "OpenSubtitles v3 (stand-in)", "version": "1.0.0",
                      "description": "Stand-in subtitles add-on.", "resources": ["subtitles"], "types": ["movie", "series"],
                      "idPrefixes": ["tt"], "catalogs": []},
}


def channels():
    return load_json("live.json")["channels"]


def manifest(v, base):
    spec = VARIANTS[v]
    c = catalog()
    cats = []
    for typ, cid, name in spec["catalogs"]:
        if typ == "tv":
            options = sorted({ch["group"] for ch in channels()})
        else:
            options = sorted({g for t in c.titles if t["series"] == (typ == "series") for g in c.stremio_genres(t)})
        cats.append({"type": typ, "id": cid, "name": name, "genres": options,
                     "extra": [{"name": "genre", "isRequired": False, "options": options},
                               {"name": "skip", "isRequired": False}, {"name": "search", "isRequired": False}]})
    out = {k: spec[k] for k in ("id", "name", "version", "description", "resources", "types", "idPrefixes")}
    out.update(catalogs=cats, logo=f"{base}/art/logo/addon.png", behaviorHints={"adult": False, "configurable": False})
    return out


def images(v, t, base):
    if v == "cinemeta":
        h = "https://images.metahub.space"
        return {"poster": f"{h}/poster/medium/{t['imdb']}/img", "background": f"{h}/background/medium/{t['imdb']}/img",
                "logo": f"{h}/logo/medium/{t['imdb']}/img"}
    return {k: f"{base}/art/{k}/{t['imdb']}.png" for k in ("poster", "background", "logo")}


def release_info(t):
    if not t["series"]:
        return str(t["year"])
    eps = t["episodes"]
    last = eps[-1]["date"][:4]
    if eps[-1]["date"] > catalog().today.isoformat():
        return f"{t['year']}–"
    return str(t["year"]) if last == str(t["year"]) else f"{t['year']}–{last}"


def preview(v, t, base):
    c = catalog()
    d = {"id": t["imdb"], "imdb_id": t["imdb"], "type": "series" if t["series"] else "movie", "name": t["name"],
         "posterShape": "poster", "description": t["overview"], "releaseInfo": release_info(t), "year": str(t["year"]),
         "imdbRating": f"{t['vote']:.1f}", "genres": c.stremio_genres(t), "genre": c.stremio_genres(t),
         "runtime": f"{t['runtime']} min", "trailers": [{"source": t["trailer"], "type": "Trailer"}]}
    d.update(images(v, t, base))
    return d


def meta(v, t, base):
    c = catalog()
    d = preview(v, t, base)
    crew = [c.person(t["dir"])["name"]]
    d.update(cast=[c.person(i)["name"] for i in t["cast"]], director=crew, writer=crew, country=t["country"],
             released=t["date"] + "T00:00:00.000Z", moviedb_id=t["tmdb"], slug=f"{d['type']}/{t['slug']}-{t['imdb'][2:]}",
             trailerStreams=[{"ytId": t["trailer"], "title": f"{t['name']} – Official Trailer"}],
             behaviorHints={"defaultVideoId": None if t["series"] else t["imdb"], "hasScheduledVideos": t["series"]
                            and t["episodes"][-1]["date"] > c.today.isoformat()})
    if t["series"]:
        d["videos"] = [{"id": f"{t['imdb']}:{e['season']}:{e['episode']}", "title": e["name"], "name": e["name"],
                        "season": e["season"], "episode": e["episode"], "number": e["episode"],
                        "released": e["date"] + "T20:00:00.000Z", "firstAired": e["date"] + "T20:00:00.000Z",
                        "thumbnail": f"{base}/art/still/{t['imdb']}-s{e['season']}e{e['episode']}.png"
                        if v != "cinemeta" else f"https://image.tmdb.org/t/p/w500{e['still']}",
                        "overview": e["overview"], "description": e["overview"]} for e in t["episodes"]]
    return d


def channel_meta(ch, base):
    return {"id": "live:" + ch["id"], "type": "tv", "name": ch["name"], "poster": f"{base}/art/channel/{ch['id']}.png",
            "posterShape": "square", "logo": f"{base}/art/channel/{ch['id']}.png", "genres": [ch["group"]],
            "description": f"{ch['group']} channel ({ch['country']}). Now: {', '.join(ch['shows'][:2])}."}


def matches(q, t):
    c = catalog()
    hay = " ".join([t["name"]] + [c.person(i)["name"] for i in t["cast"]]).casefold()
    words = re.findall(r"\w+", q.casefold())
    return bool(words) and all(w in hay for w in words)


def catalog_page(v, base, typ, cid, extra):
    if not any(x[0] == typ and x[1] == cid for x in VARIANTS[v]["catalogs"]):
        return js({"err": "catalog not found"}, 404)
    c = catalog()
    genre, search, skip = extra.get("genre"), extra.get("search"), int(extra.get("skip") or 0)
    if typ == "tv":
        rows = [ch for ch in channels() if (not genre or ch["group"] == genre) and (not search or search.casefold() in ch["name"].casefold())]
        return js({"metas": [channel_meta(ch, base) for ch in rows[skip:skip + PAGE]]})
    rows = [t for t in c.titles if t["series"] == (typ == "series")]
    if cid == "new":
        rows = sorted([t for t in rows if t["date"] <= c.today.isoformat()], key=lambda t: t["date"], reverse=True)
    else:
        rows = sorted(rows, key=lambda t: -t["pop"])
    if genre:
        rows = [t for t in rows if genre in c.stremio_genres(t)]
    if search:
        rows = [t for t in rows if matches(search, t)]
    return js({"metas": [preview(v, t, base) for t in rows[skip:skip + PAGE]]})


def parse_id(raw_id):
    """'tt123' or 'tt123:1:2' → (title, season, episode)."""
    parts = unquote(raw_id).split(":")
    t = find_title(parts[0])
    if not t:
        return None, None, None
    if t["series"] and len(parts) == 3 and parts[1].isdigit() and parts[2].isdigit():
        s, e = int(parts[1]), int(parts[2])
        if not any(x["season"] == s and x["episode"] == e for x in t["episodes"]):
            return None, None, None
        return t, s, e
    return (t, None, None) if len(parts) == 1 else (None, None, None)


def full_clip():
    """sample.mp4 followed by an MP4 free box up to FULL_SIZE bytes (players skip free boxes)."""
    if not _full:
        data = media_file("sample.mp4")
        pad = FULL_SIZE - len(data)
        _full.append(data + pad.to_bytes(4, "big") + b"free" + bytes(pad - 8))
    return _full[0]


def streams(base, typ, raw_id):
    rid = unquote(raw_id)
    if typ == "tv" and rid.startswith("live:"):
        ch = next((ch for ch in channels() if ch["id"] == rid[5:]), None)
        return js({"streams": [{"name": "Stand-in Live", "title": ch["name"], "url": f"{base}/media/live/{ch['id']}.ts"}] if ch else []})
    t, s, e = parse_id(raw_id)
    if not t or t["series"] != (typ == "series") or (t["series"] and s is None):
        return js({"streams": []})
    label = f"{t['name']} S{s:02d}E{e:02d}" if s else f"{t['name']} ({t['year']})"
    fname = t["slug"] + (f"-s{s:02d}e{e:02d}" if s else "")
    out = []
    for ext, kind in (("mp4", "MP4"), ("ts", "MPEG-TS")):
        size = len(media_file("sample." + ext))
        out.append({"name": f"Stand-in\n{kind} 180p", "title": f"{label}\n{kind} · {size // 1024} KB",
                    "url": f"{base}/media/{rid.replace(':', '-')}/{fname}.{ext}",
                    "behaviorHints": {"filename": f"{fname}.{ext}", "videoSize": size, "bingeGroup": f"standin-{ext}"}})
    out.append({"name": "Stand-in\nMP4 720p", "title": f"{label}\nMP4 · {FULL_SIZE // 1048576} MB",
                "url": f"{base}/media/{rid.replace(':', '-')}/{fname}-720p.mp4",
                "behaviorHints": {"filename": f"{fname}-720p.mp4", "videoSize": FULL_SIZE, "bingeGroup": "standin-720p"}})
    # a stream whose file is gone (the server answers 404), so a player moves on to the next stream
    out.append({"name": "Stand-in\nMKV offline", "title": f"{label}\nMKV · answers 404",
                "url": f"{base}/media/{rid.replace(':', '-')}/{fname}-offline.mkv"})
    out.append({"name": "Stand-in\nHLS 180p", "title": f"{label}\nHLS · {HLS_PARTS * 3} s",
                "url": f"{base}/media/{rid.replace(':', '-')}/{fname}.m3u8", "behaviorHints": {"bingeGroup": "standin-hls"}})
    return js({"streams": out})


def hls_vod(path):
    """A finished HLS playlist of HLS_PARTS copies of the 3 s clip, so a title runs long enough to stop and resume."""
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:4", "#EXT-X-PLAYLIST-TYPE:VOD"]
    for n in range(HLS_PARTS):
        lines += ["#EXT-X-DISCONTINUITY", "#EXTINF:3.0,", f"{path[:-5]}-part{n}.ts"]
    return text("\n".join(lines + ["#EXT-X-ENDLIST"]) + "\n", "application/vnd.apple.mpegurl")


def subtitles(base, typ, raw_id):
    t, s, e = parse_id(raw_id)
    if not t or t["series"] != (typ == "series"):
        return js({"subtitles": []})
    rid = unquote(raw_id).replace(":", "-")
    return js({"subtitles": [{"id": f"{rid}-eng", "url": f"{base}/subs/{rid}/en.vtt", "lang": "eng"},
                             {"id": f"{rid}-pol", "url": f"{base}/subs/{rid}/pl.srt", "lang": "pol"}]})


def subtitle_file(rid, lang, fmt):
    parts = rid.split("-")
    t = find_title(parts[0])
    if not t:
        return not_found()
    where = f"Season {parts[1]}, episode {parts[2]}" if len(parts) == 3 else str(t["year"])
    lines = [t["name"], where, "Napisy zastępcze" if lang == "pl" else "Stand-in subtitles"]
    cues = []
    for i, line in enumerate(lines):
        a, b = f"00:00:0{i},000", f"00:00:0{i},900"
        if fmt == "vtt":
            cues.append(f"{a.replace(',', '.')} --> {b.replace(',', '.')}\n{line}\n")
        else:
            cues.append(f"{i + 1}\n{a} --> {b}\n{line}\n")
    body = ("WEBVTT\n\n" if fmt == "vtt" else "") + "\n".join(cues)
    return text(body, "text/vtt; charset=utf-8" if fmt == "vtt" else "application/x-subrip; charset=utf-8")


def art_file(kind, name):
    c = catalog()
    m = re.match(r"^(tt\d+)(?:-s(\d+)e(\d+))?\.png$", name)
    if kind == "channel":
        return raw(art("square", "channel-" + name, 256), "image/png")
    if kind == "logo" and name == "addon.png":
        return raw(art("square", "addon", 256), "image/png")
    t = m and c.by_imdb.get(m.group(1))
    if not t or kind not in ("poster", "background", "logo", "still"):
        return not_found()
    shape = {"background": "backdrop"}.get(kind, kind)
    return raw(art(shape, name + kind, {"poster": 500, "logo": 400}.get(shape, 1280), t["colors"]), "image/png")


def app(req, variant=None):
    path, base = req.path, req.base
    if variant is None:  # plain port: / is the local add-on, /cinemeta/ and /opensubtitles/ the others
        m = re.match(r"^/(cinemeta|opensubtitles)(/.*)$", path)
        variant, path = (m.group(1), m.group(2)) if m else ("local", path)
        if m:
            base += "/" + m.group(1)
    if path.startswith("/media/"):
        if re.match(r"^/media/[\w.-]+/[\w.-]+\.m3u8$", path):
            return hls_vod(base + path)
        m = re.match(r"^/media/[\w.-]+/[\w.-]+\.(mp4|ts)$", path)
        if not m:
            return not_found()
        if path.endswith("-720p.mp4"):
            return raw(full_clip(), "video/mp4", req)
        return raw(media_file("sample." + m.group(1)), "video/mp4" if m.group(1) == "mp4" else "video/mp2t", req)
    m = re.match(r"^/subs/([\w-]+)/(en|pl)\.(vtt|srt)$", path)
    if m:
        return subtitle_file(*m.groups())
    m = re.match(r"^/art/(\w+)/([\w.-]+)$", path)
    if m:
        return art_file(*m.groups())
    if path in ("/", "/manifest.json"):
        return js(manifest(variant, base))
    m = re.match(r"^/(catalog|meta|stream|subtitles)/(movie|series|tv)/([^/]+?)(?:/([^/]*))?\.json$", path)
    if not m or m.group(1) not in VARIANTS[variant]["resources"]:
        return not_found()
    res, typ, ident, extra = m.groups()
    if res == "catalog":
        return catalog_page(variant, base, typ, ident, dict(parse_qsl(extra or "")))
    if res == "stream":
        return streams(base, typ, ident)
    if res == "subtitles":
        return subtitles(base, typ, ident)
    if typ == "tv":
        ch = next((ch for ch in channels() if "live:" + ch["id"] == unquote(ident)), None)
        return js({"meta": channel_meta(ch, base)}) if ch else js({"err": "not found"}, 404)
    t, _, _ = parse_id(ident)
    if not t or t["series"] != (typ == "series"):
        return js({"err": "not found"}, 404)
    return js({"meta": meta(variant, t, base)})


def cinemeta(req):
    return app(req, "cinemeta")


def opensubtitles(req):
    return app(req, "opensubtitles")


def metahub(req):
    return metahub_image(req)
