# Shared plumbing for the stand-in servers (stands in for nothing itself): request/response
# helpers, a threaded loopback HTTP server, the title data set with its computed fields,
# generated placeholder PNG art and a small JSON key-value store on SQLite.
import base64, datetime as dt, hashlib, json, os, re, sqlite3, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
MEDIA = os.path.join(HERE, "media")


def log(tag, msg):
    sys.stdout.write(f"[{tag}] {msg}\n")
    sys.stdout.flush()


def now():
    return dt.datetime.now(dt.timezone.utc)


def iso(t):
    return t.astimezone(dt.timezone.utc).isoformat(timespec="milliseconds").replace("+00:00", "Z")


def load_json(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


class Req:
    def __init__(self, h, scheme):
        u = urlsplit(h.path)
        self.method, self.path, self.raw_query = h.command, u.path, u.query
        self.query = parse_qs(u.query, keep_blank_values=True)
        self.headers = h.headers
        n = int(h.headers.get("Content-Length") or 0)
        self.body = h.rfile.read(n) if n else b""
        if "chunked" in (h.headers.get("Transfer-Encoding") or "").lower():
            parts = []
            while True:
                size = int(h.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if not size:
                    h.rfile.readline()
                    break
                parts.append(h.rfile.read(size))
                h.rfile.readline()
            self.body = b"".join(parts)
        self.host = (h.headers.get("Host") or "").lower()
        self.base = f"{scheme}://{self.host}"

    def q(self, k, d=None):
        v = self.query.get(k)
        return v[-1] if v else d

    def qi(self, k, d):
        try:
            return int(self.q(k, d))
        except (TypeError, ValueError):
            return d

    def json(self):
        try:
            return json.loads(self.body or b"null")
        except ValueError:
            return None

    def bearer(self):
        a = self.headers.get("Authorization") or ""
        return a[7:].strip() if a.lower().startswith("bearer ") else None


class Resp:
    def __init__(self, status=200, body=b"", ctype="application/json; charset=utf-8", headers=None):
        self.status, self.body, self.ctype, self.headers = status, body, ctype, dict(headers or {})


def js(obj, status=200, headers=None):
    return Resp(status, json.dumps(obj, ensure_ascii=False).encode(), headers=headers)


def text(s, ctype="text/plain; charset=utf-8", status=200):
    return Resp(status, s.encode(), ctype)


def raw(data, ctype, req=None):
    """Whole file or the byte range the client asked for (players and size probes use Range)."""
    rng = req.headers.get("Range") if req else None
    m = re.match(r"bytes=(\d*)-(\d*)$", rng or "")
    if m and data:
        a = int(m.group(1)) if m.group(1) else max(0, len(data) - int(m.group(2) or 0))
        b = int(m.group(2)) if m.group(1) and m.group(2) else len(data) - 1
        if a >= len(data):
            return Resp(416, b"", ctype, {"Content-Range": f"bytes */{len(data)}"})
        b = min(b, len(data) - 1)
        return Resp(206, data[a:b + 1], ctype, {"Content-Range": f"bytes {a}-{b}/{len(data)}", "Accept-Ranges": "bytes"})
    return Resp(200, data, ctype, {"Accept-Ranges": "bytes"})


def not_found(msg="not found"):
    return js({"error": msg}, 404)


def make_handler(app, tag, scheme="http"):
    class H(BaseHTTPRequestHandler):
        protocol_version = "HTTP/1.1"

        def handle_any(self):
            try:
                req = Req(self, scheme)
                res = app(req)
            except Exception as e:  # a bug in a stand-in answers 500 and is logged
                import traceback
                traceback.print_exc()
                res = js({"error": "stand-in failure", "detail": str(e)}, 500)
            log(tag, f"{self.command} {self.headers.get('Host', '')}{self.path[:160]} -> {res.status}")
            body = res.body
            self.send_response(res.status)
            if res.status != 204:
                self.send_header("Content-Type", res.ctype)
            for k, v in res.headers.items():
                self.send_header(k, v)
            self.send_header("Content-Length", "0" if res.status == 204 else str(len(body)))
            self.end_headers()
            if self.command != "HEAD" and res.status != 204:
                self.wfile.write(body)

        do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = handle_any

        def log_message(self, *a):
            pass

    return H


def serve(port, app, tag, ssl_ctx=None, host="127.0.0.1"):
    httpd = ThreadingHTTPServer((host, port), make_handler(app, tag, "https" if ssl_ctx else "http"))
    httpd.daemon_threads = True
    if ssl_ctx:
        httpd.socket = ssl_ctx.wrap_socket(httpd.socket, server_side=True, do_handshake_on_connect=False)
    threading.Thread(target=httpd.serve_forever, daemon=True, name=tag).start()
    return httpd


# ---------------------------------------------------------------- key-value store on SQLite
class Store:
    def __init__(self, path):
        self.db = sqlite3.connect(path, check_same_thread=False)
        self.lock = threading.RLock()
        self.db.execute("CREATE TABLE IF NOT EXISTS kv(k TEXT PRIMARY KEY, v TEXT)")
        self.db.commit()

    def get(self, k, d=None):
        with self.lock:
            r = self.db.execute("SELECT v FROM kv WHERE k=?", (k,)).fetchone()
        return json.loads(r[0]) if r else d

    def put(self, k, v):
        with self.lock:
            self.db.execute("INSERT OR REPLACE INTO kv VALUES(?,?)", (k, json.dumps(v)))
            self.db.commit()

    def delete(self, k):
        with self.lock:
            self.db.execute("DELETE FROM kv WHERE k=?", (k,))
            self.db.commit()


# ---------------------------------------------------------------- the title data set
def slug(s):
    return re.sub(r"[^a-z0-9]+", "-", s.lower()).strip("-")


def yt_key(seed):
    """A stable 11-character YouTube-style id derived from a seed."""
    return base64.urlsafe_b64encode(hashlib.sha1(seed.encode()).digest()).decode()[:11]


class Catalog:
    """Loads data/catalog.json and adds the fields every stand-in computes the same way."""

    def __init__(self):
        d = load_json("catalog.json")
        self.genres = {g["id"]: g for g in d["genres"]}
        self.providers = {p["id"]: p for p in d["providers"]}
        self.regions = d["regions"]
        self.people = d["people"]
        for i, p in enumerate(self.people):
            p["id"] = 4000 + i
        self.today = now().date()
        self.titles = []
        for t in d["titles"]:
            t["series"] = t["t"] == "s"
            t["slug"] = slug(t["name"])
            if "days_ago" in t:
                t["date"] = (self.today - dt.timedelta(days=t["days_ago"])).isoformat()
            t["year"] = int(t["date"][:4])
            t["poster"] = f"/{t['imdb']}-poster.png"
            t["backdrop"] = f"/{t['imdb']}-backdrop.png"
            t["trailer"] = yt_key(t["imdb"] + ":trailer")
            t["genre_names"] = [self.genres[g]["name"] for g in t["genres"]]
            if t["series"]:
                t["episodes"] = self._episodes(t)
            self.titles.append(t)
        self.by_imdb = {t["imdb"]: t for t in self.titles}
        self.by_tmdb = {(t["series"], t["tmdb"]): t for t in self.titles}
        self.by_trakt = {t["trakt"]: t for t in self.titles}
        self.by_slug = {t["slug"]: t for t in self.titles}

    def _episodes(self, t):
        """Seasons air a year apart (weekly inside a season) unless the show is 'weekly' (one run)."""
        first = dt.date.fromisoformat(t["date"])
        eps, n = [], 0
        for s, count in enumerate(t["seasons"], 1):
            for e in range(1, count + 1):
                day = first + dt.timedelta(days=7 * n if t.get("weekly") else 365 * (s - 1) + 7 * (e - 1))
                n += 1
                eps.append({"season": s, "episode": e, "date": day.isoformat(),
                            "name": f"{t['name']}: Chapter {n}",
                            "overview": f"Season {s}, episode {e} of {t['name']}.",
                            "still": f"/{t['imdb']}-s{s}e{e}.png"})
        return eps

    def aired(self, t):
        return [e for e in t.get("episodes", []) if e["date"] <= self.today.isoformat()]

    def person(self, i):
        return self.people[i]

    def stremio_genres(self, t):
        """Stremio add-ons list genre names; TV compound genres are split into movie names."""
        out = []
        for g in t["genres"]:
            out += self.genres[g].get("split", [self.genres[g]["name"]])
        return list(dict.fromkeys(out))


_catalog = None


def catalog():
    global _catalog
    if _catalog is None:
        _catalog = Catalog()
    return _catalog


def find_title(ident):
    """A title by IMDb id, 'tmdb:<id>', Trakt id or slug."""
    c = catalog()
    s = str(ident)
    if s in c.by_imdb:
        return c.by_imdb[s]
    if s.isdigit() and int(s) in c.by_trakt:
        return c.by_trakt[int(s)]
    return c.by_slug.get(s)


# ---------------------------------------------------------------- generated PNG art
def _hex(c):
    c = c.lstrip("#")
    return tuple(int(c[i:i + 2], 16) for i in (0, 2, 4))


def png(w, h, c1, c2, band=None):
    """A vertical gradient from c1 to c2 with an optional darker band (rows 0..1 of height)."""
    a, b = _hex(c1), _hex(c2)
    rows = []
    for y in range(h):
        f = y / max(1, h - 1)
        px = [int(a[i] + (b[i] - a[i]) * f) for i in range(3)]
        if band and band[0] <= f <= band[1]:
            px = [v // 3 for v in px]
        rows.append(b"\0" + bytes(px) * w)
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 6)) + chunk(b"IEND", b""))


_png_cache, _png_lock = {}, threading.Lock()
SHAPES = {"poster": (2, 3), "backdrop": (16, 9), "still": (16, 9), "logo": (8, 3), "square": (1, 1), "person": (2, 3)}


def art(kind, seed, width, colors=None):
    """Placeholder art for a title/person/provider/channel, cached by (kind, seed, width)."""
    width = max(16, min(int(width), 1280))
    key = (kind, seed, width)
    with _png_lock:
        if key in _png_cache:
            return _png_cache[key]
    if not colors:
        hx = hashlib.md5(seed.encode()).hexdigest()
        colors = ["#" + hx[:6], "#" + hx[6:12]]
    sw, sh = SHAPES[kind]
    data = png(width, max(16, width * sh // sw), colors[0], colors[1],
               (0.72, 0.84) if kind == "poster" else (0.45, 0.55) if kind == "logo" else None)
    with _png_lock:
        if len(_png_cache) > 256:
            _png_cache.clear()
        _png_cache[key] = data
    return data


def tmdb_image(req, size, name):
    """image.tmdb.org /t/p/{size}/{file}: the file names the data set hands out."""
    c = catalog()
    widths = {"original": 1280}
    w = widths.get(size) or (int(size[1:]) if re.match(r"^w\d+$", size) else None)
    if w is None and re.match(r"^h\d+$", size):
        w = int(size[1:]) * 16 // 9
    if w is None:
        return not_found()
    m = re.match(r"^(tt\d+)-(poster|backdrop|logo|s\d+e\d+)\.png$", name)
    if m and m.group(1) in c.by_imdb:
        t = c.by_imdb[m.group(1)]
        kind = m.group(2) if m.group(2) in ("poster", "backdrop", "logo") else "still"
        return raw(art(kind, name, w, t["colors"]), "image/png")
    m = re.match(r"^(person|provider|channel)-([\w-]+)\.png$", name)
    if m:
        return raw(art("person" if m.group(1) == "person" else "square", name, w), "image/png")
    return not_found()


def metahub_image(req):
    """images.metahub.space/{poster|background|logo}/{size}/{imdbId}/img."""
    m = re.match(r"^/(poster|background|logo)/(small|medium|large)/(tt\d+)/img$", req.path)
    t = m and catalog().by_imdb.get(m.group(3))
    if not t:
        return not_found()
    kind = {"poster": "poster", "background": "backdrop", "logo": "logo"}[m.group(1)]
    w = {"small": 185, "medium": 500 if kind == "poster" else 1280, "large": 1280}[m.group(2)]
    return raw(art(kind, t["imdb"] + kind, w, t["colors"]), "image/png")


def media_file(name):
    with open(os.path.join(MEDIA, name), "rb") as f:
        return f.read()
