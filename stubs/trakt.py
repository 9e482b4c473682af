# Stands in for the Trakt API (api.trakt.tv): device-code sign-in (oauth/device/code + device/token;
# the person running it approves a code with GET or POST /activate/<code>), token refresh and revoke,
# users/settings, and per-account sync state reached through the token: history (add/remove/list,
# watched movies and shows), playback, watchlist, scrobble/stop, calendars/my, shows/{id}/progress/watched
# and sync/progress/watched. Titles come from data/catalog.json; state is kept in an SQLite file.
import datetime as dt, math, re, secrets, time

from common import catalog, find_title, iso, js, log, now, text

TOKEN_TTL = 86400


def ids(t):
    d = {"trakt": t["trakt"], "slug": t["slug"], "imdb": t["imdb"], "tmdb": t["tmdb"]}
    if t["series"]:
        d.update(tvdb=None, tvrage=None)
    return d


def media(t):
    return {"title": t["name"], "year": t["year"], "ids": ids(t)}


def ep_obj(t, s, n):
    e = next((e for e in t["episodes"] if e["season"] == s and e["episode"] == n), None)
    return {"season": s, "number": n, "title": e and e["name"],
            "ids": {"trakt": t["trakt"] * 10000 + s * 100 + n, "tvdb": None, "imdb": None, "tmdb": t["tmdb"] * 1000 + s * 100 + n}}


def resolve(obj, series):
    """A title from a Trakt body object {ids:{trakt|slug|imdb|tmdb}}."""
    c = catalog()
    i = (obj or {}).get("ids") or {}
    for k in ("imdb", "trakt", "slug"):
        if i.get(k) is not None:
            t = find_title(i[k])
            if t and t["series"] == series:
                return t
    if i.get("tmdb") is not None:
        return c.by_tmdb.get((series, int(i["tmdb"])))
    return None


def resolve_episode(obj):
    tid = ((obj or {}).get("ids") or {}).get("trakt")
    if tid:
        t = catalog().by_trakt.get(int(tid) // 10000)
        if t and t["series"]:
            return t, int(tid) % 10000 // 100, int(tid) % 100
    return None


class Trakt:
    def __init__(self, store):
        self.db = store

    # ------------------------------------------------------------------ accounts and tokens
    def state(self, user):
        return self.db.get("user:" + user, {"history": [], "watchlist": [], "playback": [], "next": 1})

    def save(self, user, st):
        self.db.put("user:" + user, st)

    def issue(self, user):
        access, refresh = secrets.token_hex(32), secrets.token_hex(32)
        self.db.put("token:" + access, {"user": user, "exp": time.time() + TOKEN_TTL})
        self.db.put("refresh:" + refresh, {"user": user, "access": access})
        return {"access_token": access, "token_type": "bearer", "expires_in": TOKEN_TTL, "refresh_token": refresh,
                "scope": "public", "created_at": int(time.time())}

    def who(self, req):
        tok = self.db.get("token:" + (req.bearer() or ""))
        return tok["user"] if tok and tok["exp"] > time.time() else None

    def oauth(self, req, path):
        b = req.json() or {}
        if path == "device/code":
            if not b.get("client_id"):
                return js({"error": "invalid_client"}, 401)
            code, user_code = secrets.token_hex(20), "".join(secrets.choice("ABCDEFGHJKLMNPQRSTUVWXYZ23456789") for _ in range(8))
            self.db.put("device:" + code, {"user_code": user_code, "client": b["client_id"], "exp": time.time() + 600})
            self.db.put("usercode:" + user_code, code)
            log("trakt", f"*** device code {user_code} waiting; approve with: curl -X POST {req.base}/activate/{user_code}")
            return js({"device_code": code, "user_code": user_code, "verification_url": f"{req.base}/activate",
                       "expires_in": 600, "interval": 5})
        if path == "device/token":
            d = self.db.get("device:" + str(b.get("code")))
            if not d or d["client"] != b.get("client_id"):
                return js({"error": "invalid code"}, 404)
            if d.get("used"):
                return js({"error": "already used"}, 409)
            if d["exp"] < time.time():
                return js({"error": "expired"}, 410)
            if not d.get("user"):
                return js({"error": "authorization_pending"}, 400)
            d["used"] = True
            self.db.put("device:" + b["code"], d)
            return js(self.issue(d["user"]))
        if path == "token":
            r = self.db.get("refresh:" + str(b.get("refresh_token")))
            if not r or b.get("grant_type", "refresh_token") != "refresh_token":
                return js({"error": "invalid_grant", "error_description": "The provided authorization grant is invalid, "
                           "expired, revoked, does not match the redirection URI used in the authorization request, "
                           "or was issued to another client."}, 400)
            self.db.delete("refresh:" + b["refresh_token"])
            self.db.delete("token:" + r["access"])
            return js(self.issue(r["user"]))
        if path == "revoke":
            tok = self.db.get("token:" + str(b.get("token")))
            self.db.delete("token:" + str(b.get("token")))
            if tok:
                log("trakt", f"token of {tok['user']} revoked")
            return js({})
        return js({"error": "not found"}, 404)

    def activate(self, req, user_code):
        code = self.db.get("usercode:" + (user_code or "").upper())
        d = code and self.db.get("device:" + code)
        if not d or d["exp"] < time.time():
            return text("Unknown or expired code.\n", status=404)
        d["user"] = req.q("username") or d.get("user") or "standin-viewer"
        self.db.put("device:" + code, d)
        log("trakt", f"device code {user_code.upper()} approved for account {d['user']}")
        return text(f"Code {user_code.upper()} approved for {d['user']}; the app's next poll signs in.\n")

    # ------------------------------------------------------------------ sync
    def entry_json(self, h):
        t = find_title(h["imdb"])
        base = {"id": h["id"], "type": h["type"]}
        if h["type"] == "movie":
            return dict(base, movie=media(t))
        return dict(base, episode=ep_obj(t, h["season"], h["number"]), show=media(t))

    def items(self, b):
        """(movies, episodes, not_found) named by a sync body."""
        c = catalog()
        movies, eps, nf = [], [], {"movies": [], "shows": [], "seasons": [], "episodes": [], "ids": []}
        for m in b.get("movies") or []:
            t = resolve(m, False)
            (movies.append((t, m.get("watched_at"))) if t else nf["movies"].append(m))
        for s in b.get("shows") or []:
            t = resolve(s, True)
            if not t:
                nf["shows"].append(s)
                continue
            aired = c.aired(t)
            if not s.get("seasons"):
                eps += [(t, e["season"], e["episode"], s.get("watched_at")) for e in aired]
            for se in s.get("seasons") or []:
                if not se.get("episodes"):
                    eps += [(t, e["season"], e["episode"], se.get("watched_at")) for e in aired if e["season"] == se["number"]]
                for e in se.get("episodes") or []:
                    eps.append((t, se["number"], e["number"], e.get("watched_at")))
        for e in b.get("episodes") or []:
            r = resolve_episode(e)
            (eps.append(r + (e.get("watched_at"),)) if r else nf["episodes"].append(e))
        return movies, eps, nf

    def history_write(self, st, b, remove):
        movies, eps, nf = self.items(b)
        if remove:
            keys = {("movie", t["imdb"], None, None) for t, _ in movies} | {("episode", t["imdb"], s, n) for t, s, n, _ in eps}
            before = st["history"]
            gone = [h for h in before if (h["type"], h["imdb"], h.get("season"), h.get("number")) in keys or h["id"] in (b.get("ids") or [])]
            st["history"] = [h for h in before if h not in gone]
            return {"deleted": {"movies": sum(h["type"] == "movie" for h in gone), "episodes": sum(h["type"] == "episode" for h in gone)},
                    "not_found": nf}
        stamp = iso(now())
        for t, w in movies:
            self.add_history(st, "movie", t, None, None, w or stamp, "watch")
        for t, s, n, w in eps:
            self.add_history(st, "episode", t, s, n, w or stamp, "watch")
        return {"added": {"movies": len(movies), "episodes": len(eps)}, "not_found": nf}

    def add_history(self, st, kind, t, s, n, when, action):
        st["history"].append({"id": st["next"], "watched_at": when, "action": action, "type": kind, "imdb": t["imdb"],
                              "season": s, "number": n})
        st["next"] += 1

    def watchlist_write(self, st, b, remove):
        movies, _, nf = self.items({"movies": b.get("movies")})
        shows = []
        for s in b.get("shows") or []:
            t = resolve(s, True)
            (shows.append(t) if t else nf["shows"].append(s))
        wanted = [("movie", t) for t, _ in movies] + [("show", t) for t in shows]
        counts = {"movies": 0, "shows": 0, "seasons": 0, "episodes": 0}
        existing = dict(counts)
        for kind, t in wanted:
            have = [w for w in st["watchlist"] if w["imdb"] == t["imdb"]]
            if remove and have:
                st["watchlist"] = [w for w in st["watchlist"] if w["imdb"] != t["imdb"]]
                counts[kind + "s"] += 1
            elif not remove and have:
                existing[kind + "s"] += 1
            elif not remove:
                st["watchlist"].append({"id": st["next"], "type": kind, "imdb": t["imdb"], "listed_at": iso(now())})
                st["next"] += 1
                counts[kind + "s"] += 1
        lst = {"updated_at": iso(now()), "item_count": len(st["watchlist"])}
        if remove:
            return {"deleted": counts, "not_found": nf, "list": lst}
        return {"added": counts, "existing": existing, "not_found": nf, "list": lst}

    def watched(self, st, kind, req):
        out = {}
        for h in sorted(st["history"], key=lambda h: h["watched_at"]):
            if (h["type"] == "movie") != (kind == "movies"):
                continue
            t = find_title(h["imdb"])
            w = out.setdefault(h["imdb"], {"plays": 0, "last_watched_at": None, "last_updated_at": None,
                                           "movie" if kind == "movies" else "show": media(t)})
            w["plays"] += 1
            w["last_watched_at"] = w["last_updated_at"] = h["watched_at"]
            if kind == "shows":
                w.setdefault("reset_at", None)
                seasons = w.setdefault("_s", {})
                e = seasons.setdefault(h["season"], {}).setdefault(h["number"], {"number": h["number"], "plays": 0})
                e["plays"] += 1
                e["last_watched_at"] = h["watched_at"]
        rows = sorted(out.values(), key=lambda w: w["last_watched_at"], reverse=True)
        for w in rows:
            s = w.pop("_s", None)
            if s is not None and req.q("extended") != "noseasons":
                w["seasons"] = [{"number": n, "episodes": [s[n][e] for e in sorted(s[n])]} for n in sorted(s)]
        return rows

    def progress(self, st, t):
        c = catalog()
        hist = [h for h in st["history"] if h["type"] == "episode" and h["imdb"] == t["imdb"]]
        last = {}
        for h in hist:
            k = (h["season"], h["number"])
            last[k] = max(last.get(k, ""), h["watched_at"])
        aired = c.aired(t)
        seasons = []
        for s in sorted({e["season"] for e in aired}):
            eps = [{"number": e["episode"], "completed": (s, e["episode"]) in last, "last_watched_at": last.get((s, e["episode"]))}
                   for e in aired if e["season"] == s]
            seasons.append({"number": s, "title": f"Season {s}", "aired": len(eps),
                            "completed": sum(e["completed"] for e in eps), "episodes": eps})
        order = [(e["season"], e["episode"]) for e in aired]
        furthest = max((order.index(k) for k in last if k in order), default=-1)
        nxt = next((k for k in order[furthest + 1:] if k not in last), None) or next((k for k in order if k not in last), None)
        recent = max(last, key=lambda k: last[k]) if last else None
        return {"aired": len(aired), "completed": sum(k in last for k in order),
                "last_watched_at": max(last.values()) if last else None, "reset_at": None, "seasons": seasons,
                "hidden_seasons": [], "next_episode": nxt and ep_obj(t, *nxt), "last_episode": recent and ep_obj(t, *recent)}

    def page(self, req, rows):
        if req.q("page") is None and req.q("limit") is None:
            return js(rows)
        page, limit = max(1, req.qi("page", 1)), max(1, req.qi("limit", 10))
        return js(rows[(page - 1) * limit: page * limit], headers={
            "X-Pagination-Page": str(page), "X-Pagination-Limit": str(limit),
            "X-Pagination-Page-Count": str(max(1, math.ceil(len(rows) / limit))), "X-Pagination-Item-Count": str(len(rows))})

    def app(self, req):
        p = req.path.strip("/")
        m = re.match(r"^activate(?:/(\w+))?$", p)
        if m:
            code = m.group(1) or req.q("code")
            if code:
                return self.activate(req, code)
            return text("Approve a Trakt device code: POST or GET /activate/<CODE>[?username=name]\n")
        if p.startswith("oauth/") and req.method == "POST":
            return self.oauth(req, p[6:])
        user = self.who(req)
        if not user:
            return js({"error": "invalid_token", "error_description": "The access token is invalid"}, 401)
        st = self.state(user)
        c = catalog()
        b = req.json() or {}
        if p == "users/settings":
            return js({"user": {"username": user, "private": False, "name": user, "vip": False, "vip_ep": False,
                                "ids": {"slug": user}, "joined_at": "2026-01-01T00:00:00.000Z"},
                       "account": {"timezone": "UTC", "date_format": "mdy", "time_24hr": True, "cover_image": None}})
        if req.method == "POST":
            if p in ("sync/history", "sync/history/remove"):
                out = self.history_write(st, b, p.endswith("remove"))
            elif p in ("sync/watchlist", "sync/watchlist/remove"):
                out = self.watchlist_write(st, b, p.endswith("remove"))
            elif p == "scrobble/stop":
                out = self.scrobble(st, b)
                if out is None:
                    return js({"error": "item not found"}, 404)
            else:
                return js({"error": "not found"}, 404)
            self.save(user, st)
            return js(out, 200 if p.endswith("remove") else 201)
        m = re.match(r"^sync/watched/(movies|shows)$", p)
        if m:
            return self.page(req, self.watched(st, m.group(1), req))
        m = re.match(r"^sync/history(?:/(movies|shows|episodes))?(?:/(\w+))?$", p)
        if m:
            rows = sorted(st["history"], key=lambda h: h["watched_at"], reverse=True)
            if m.group(1):
                rows = [h for h in rows if (h["type"] == "movie") == (m.group(1) == "movies")]
            if m.group(2):
                t = find_title(m.group(2))
                rows = [h for h in rows if t and h["imdb"] == t["imdb"]]
            rows = [h for h in rows if (req.q("start_at") or "") <= h["watched_at"] <= (req.q("end_at") or "9")]
            return self.page(req, [dict(self.entry_json(h), watched_at=h["watched_at"], action=h["action"]) for h in rows])
        m = re.match(r"^sync/playback(?:/(movies|episodes))?$", p)
        if m:
            rows = [x for x in st["playback"] if not m.group(1) or (x["type"] == "movie") == (m.group(1) == "movies")]
            return js([dict(self.entry_json(x), progress=x["progress"], paused_at=x["paused_at"]) for x in rows])
        m = re.match(r"^sync/watchlist(?:/(movies|shows))?(?:/\w+)?$", p)
        if m:
            rows = [w for w in st["watchlist"] if not m.group(1) or w["type"] + "s" == m.group(1)]
            return self.page(req, [{"rank": i + 1, "id": w["id"], "listed_at": w["listed_at"], "notes": None, "type": w["type"],
                                    w["type"]: media(find_title(w["imdb"]))} for i, w in enumerate(rows)])
        m = re.match(r"^calendars/my/(movies|shows)/(\d{4}-\d{2}-\d{2})/(\d+)$", p)
        if m:
            lo = m.group(2)
            hi = (dt.date.fromisoformat(lo) + dt.timedelta(days=min(33, int(m.group(3))))).isoformat()
            mine = {w["imdb"] for w in st["watchlist"]} | {h["imdb"] for h in st["history"]}
            if m.group(1) == "movies":
                return js([{"released": t["date"], "movie": media(t)} for t in sorted(c.titles, key=lambda t: t["date"])
                           if not t["series"] and t["imdb"] in mine and lo <= t["date"] < hi])
            return js([{"first_aired": e["date"] + "T20:00:00.000Z", "episode": ep_obj(t, e["season"], e["episode"]), "show": media(t)}
                       for t in c.titles if t["series"] and t["imdb"] in mine for e in t["episodes"] if lo <= e["date"] < hi])
        m = re.match(r"^shows/([\w-]+)/progress/watched$", p)
        if m:
            t = find_title(m.group(1))
            if not t or not t["series"]:
                return js({"error": "show not found"}, 404)
            return js(self.progress(st, t))
        if p == "sync/progress/watched":
            shows = [find_title(i) for i in dict.fromkeys(h["imdb"] for h in st["history"] if h["type"] == "episode")]
            return self.page(req, [{"show": media(t), "progress": self.progress(st, t)} for t in shows])
        return js({"error": "not found"}, 404)

    def scrobble(self, st, b):
        if b.get("movie"):
            t = resolve(b["movie"], False)
            key = t and ("movie", t["imdb"], None, None)
        else:
            t = resolve(b.get("show"), True)
            e = b.get("episode") or {}
            if t and e.get("season") is not None:
                key = ("episode", t["imdb"], e["season"], e.get("number"))
            else:
                r = resolve_episode(e)
                t, key = (r[0], ("episode", r[0]["imdb"], r[1], r[2])) if r else (None, None)
        if not key:
            return None
        progress = float(b.get("progress") or 0)
        st["playback"] = [x for x in st["playback"] if (x["type"], x["imdb"], x.get("season"), x.get("number")) != key]
        if progress >= 80:
            self.add_history(st, key[0], t, key[2], key[3], iso(now()), "scrobble")
            action = "scrobble"
        else:
            st["playback"].append({"id": st["next"], "type": key[0], "imdb": t["imdb"], "season": key[2], "number": key[3],
                                   "progress": progress, "paused_at": iso(now())})
            st["next"] += 1
            action = "pause"
        out = {"id": st["next"] - 1, "action": action, "progress": progress,
               "sharing": {"twitter": False, "mastodon": False, "tumblr": False}}
        if key[0] == "movie":
            out["movie"] = media(t)
        else:
            out.update(episode=ep_obj(t, key[2], key[3]), show=media(t))
        return out
