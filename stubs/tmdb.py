# Stands in for the TMDB API v3 (api.themoviedb.org/3/...) and its image CDN (image.tmdb.org/t/p/...)
# for the paths the app calls: find by IMDb id, movie/tv details, videos, external_ids, watch/providers,
# recommendations, tv content_ratings, movie release_dates, trending, movie/now_playing, discover/movie and
# discover/tv (genre, provider, certification, vote, date, language and runtime filters, sorting, 20-row pages),
# search/multi, search/person and person/popular; also the YouTube Data API search
# (www.googleapis.com/youtube/v3/search) used for trailers. Everything is computed from data/catalog.json.
import datetime as dt, hashlib, math, re

from common import catalog, js, not_found, tmdb_image, yt_key

PAGE = 20
CERTS = {False: ["G", "PG", "PG-13", "R", "NC-17"], True: ["TV-Y", "TV-Y7", "TV-G", "TV-PG", "TV-14", "TV-MA"]}


def item(t, media=False):
    c = catalog()
    d = {"adult": False, "backdrop_path": t["backdrop"], "genre_ids": t["genres"], "id": t["tmdb"],
         "original_language": t["lang"], "overview": t["overview"], "popularity": t["pop"], "poster_path": t["poster"],
         "vote_average": t["vote"], "vote_count": t["votes"]}
    if t["series"]:
        d.update(name=t["name"], original_name=t["name"], first_air_date=t["date"], origin_country=[t["country"]])
    else:
        d.update(title=t["name"], original_title=t["name"], release_date=t["date"], video=False)
    if media:
        d["media_type"] = "tv" if t["series"] else "movie"
    return d


def person_item(p, media=False):
    c = catalog()
    i = c.people.index(p)
    known = sorted([t for t in c.titles if i in t["cast"] or t["dir"] == i], key=lambda t: -t["pop"])[:3]
    d = {"adult": False, "gender": p["gender"], "id": p["id"], "known_for_department": p["dept"], "name": p["name"],
         "original_name": p["name"], "popularity": p["pop"], "profile_path": f"/person-{p['id']}.png",
         "known_for": [item(t, True) for t in known]}
    if media:
        d["media_type"] = "person"
    return d


def paged(req, rows, extra=None):
    page = req.qi("page", 1)
    if page < 1 or page > 500:
        return js({"success": False, "status_code": 22, "status_message": "Invalid page: Pages start at 1 and max at 500. "
                   "They are expected to be an integer."}, 400)
    out = {"page": page, "results": rows[(page - 1) * PAGE: page * PAGE],
           "total_pages": max(1, math.ceil(len(rows) / PAGE)), "total_results": len(rows)}
    out.update(extra or {})
    return js(out)


def providers_of(t, region, base=""):
    c = catalog()
    if region not in c.regions:
        return {}
    out = {"link": f"{base}/3/{'tv' if t['series'] else 'movie'}/{t['tmdb']}/watch/providers?watch_region={region}"}
    for pid in t["prov"]:
        p = c.providers[pid]
        out.setdefault(p["type"], []).append({"logo_path": f"/provider-{pid}.png", "provider_id": pid,
                                              "provider_name": p["name"], "display_priority": p["priority"]})
    return out


def split_ids(v):
    """TMDB list params: ',' means all of them, '|' means any of them."""
    if "|" in v:
        return "any", [x for x in v.split("|") if x]
    return "all", [x for x in v.split(",") if x]


def discover(req, series):
    c = catalog()
    rows = [t for t in c.titles if t["series"] == series]
    q = req.q
    if q("with_genres"):
        mode, ids = split_ids(q("with_genres"))
        f = any if mode == "any" else all
        rows = [t for t in rows if f(int(g) in t["genres"] for g in ids)]
    if q("without_genres"):
        _, ids = split_ids(q("without_genres").replace(",", "|"))
        rows = [t for t in rows if not any(int(g) in t["genres"] for g in ids)]
    if q("with_watch_providers"):
        region = q("watch_region") or "US"
        kinds = set(split_ids(q("with_watch_monetization_types") or "flatrate|free|ads|rent|buy")[1])
        mode, ids = split_ids(q("with_watch_providers"))
        f = any if mode == "any" else all

        def has(t, pid):
            pr = providers_of(t, region)
            return any(p["provider_id"] == int(pid) for k in kinds for p in pr.get(k, []))
        rows = [t for t in rows if f(has(t, pid) for pid in ids)]
    order = CERTS[series]
    if any(q(k) for k in ("certification", "certification.lte", "certification.gte")):
        if (q("certification_country") or "US") != "US":
            rows = []
        rank = lambda t: order.index(t["cert"]) if t["cert"] in order else -1
        if q("certification"):
            rows = [t for t in rows if t["cert"] in q("certification").split("|")]
        if q("certification.lte") in order:
            rows = [t for t in rows if 0 <= rank(t) <= order.index(q("certification.lte"))]
        if q("certification.gte") in order:
            rows = [t for t in rows if rank(t) >= order.index(q("certification.gte"))]
    for key, field, cmp in (("vote_count.gte", "votes", 1), ("vote_count.lte", "votes", -1),
                            ("vote_average.gte", "vote", 1), ("vote_average.lte", "vote", -1),
                            ("with_runtime.gte", "runtime", 1), ("with_runtime.lte", "runtime", -1)):
        if q(key):
            v = float(q(key))
            rows = [t for t in rows if (t[field] - v) * cmp >= 0]
    dates = ("first_air_date", "air_date") if series else ("primary_release_date", "release_date")
    for name in dates:
        for suffix, cmp in ((".gte", 1), (".lte", -1)):
            v = q(name + suffix)
            if v:
                ok = (lambda d, v=v: d >= v) if cmp > 0 else (lambda d, v=v: d <= v)
                if name == "air_date":
                    rows = [t for t in rows if any(ok(e["date"]) for e in t["episodes"])]
                else:
                    rows = [t for t in rows if ok(t["date"])]
    year = q("first_air_date_year") if series else (q("primary_release_year") or q("year"))
    if year:
        rows = [t for t in rows if str(t["year"]) == year]
    if q("with_original_language"):
        rows = [t for t in rows if t["lang"] in q("with_original_language").split("|")]
    if q("with_people") or q("with_cast"):
        ids = {int(x) - 4000 for x in re.split(r"[,|]", q("with_people") or q("with_cast")) if x.isdigit()}
        rows = [t for t in rows if ids & (set(t["cast"]) | {t["dir"]})]
    rows = sort(rows, q("sort_by") or "popularity.desc")
    return paged(req, [item(t) for t in rows])


def sort(rows, by):
    field, _, direction = by.rpartition(".")
    key = {"popularity": "pop", "vote_average": "vote", "vote_count": "votes", "primary_release_date": "date",
           "release_date": "date", "first_air_date": "date", "title": "name", "original_title": "name", "name": "name",
           "original_name": "name"}.get(field, "pop")
    return sorted(rows, key=lambda t: (t[key], t["tmdb"]), reverse=direction != "asc")


def details(t):
    c = catalog()
    d = item(t)
    d.pop("genre_ids")
    d.update(genres=[{"id": g, "name": c.genres[g]["name"]} for g in t["genres"]], homepage="", tagline=t["tagline"],
             origin_country=[t["country"]], spoken_languages=[{"english_name": "English", "iso_639_1": t["lang"], "name": "English"}],
             production_companies=[], production_countries=[{"iso_3166_1": t["country"], "name": t["country"]}])
    if not t["series"]:
        d.update(imdb_id=t["imdb"], runtime=t["runtime"], budget=0, revenue=0, belongs_to_collection=None,
                 status="Released" if t["date"] <= c.today.isoformat() else "Post Production")
        return d
    aired, eps = c.aired(t), t["episodes"]
    ep = lambda e: e and {"id": t["tmdb"] * 1000 + e["season"] * 100 + e["episode"], "name": e["name"], "overview": e["overview"],
                          "air_date": e["date"], "season_number": e["season"], "episode_number": e["episode"],
                          "still_path": e["still"], "runtime": t["runtime"], "vote_average": t["vote"], "vote_count": 0}
    upcoming = [e for e in eps if e not in aired]
    d.update(created_by=[{"id": c.people[t["dir"]]["id"], "name": c.people[t["dir"]]["name"], "gender": c.people[t["dir"]]["gender"],
                          "profile_path": f"/person-{c.people[t['dir']]['id']}.png"}],
             episode_run_time=[t["runtime"]], in_production=bool(upcoming), languages=[t["lang"]],
             last_air_date=aired[-1]["date"] if aired else None, last_episode_to_air=ep(aired[-1] if aired else None),
             next_episode_to_air=ep(upcoming[0] if upcoming else None), number_of_episodes=len(eps),
             number_of_seasons=len(t["seasons"]), status="Returning Series" if upcoming else "Ended", type="Scripted",
             networks=[], seasons=[{"air_date": next(e["date"] for e in eps if e["season"] == s), "episode_count": n,
                                    "id": t["tmdb"] * 100 + s, "name": f"Season {s}", "overview": "", "poster_path": t["poster"],
                                    "season_number": s, "vote_average": t["vote"]} for s, n in enumerate(t["seasons"], 1)])
    return d


def videos(req, t):
    vids = [("Official Trailer", "Trailer", t["trailer"])]
    if not t["series"]:
        vids.append(("Teaser", "Teaser", yt_key(t["imdb"] + ":teaser")))
    rows = [{"iso_639_1": "en", "iso_3166_1": "US", "name": n, "key": k, "site": "YouTube", "size": 1080, "type": ty,
             "official": True, "published_at": t["date"] + "T16:00:00.000Z",
             "id": hashlib.md5((t["imdb"] + ty).encode()).hexdigest()[:24]} for n, ty, k in vids]
    inc = req.q("include_video_language")
    if inc:
        langs = inc.split(",")
        rows = [v for v in rows if v["iso_639_1"] in langs or (v["iso_639_1"] is None and "null" in langs)]
    elif req.q("language"):
        rows = [v for v in rows if v["iso_639_1"] == req.q("language")[:2]]
    return js({"id": t["tmdb"], "results": rows})


def words_match(query, name):
    q = [w for w in re.findall(r"\w+", query.casefold())]
    n = name.casefold()
    return bool(q) and all(w in n for w in q)


def app(req):
    c = catalog()
    m = re.match(r"^/t/p/([\w]+)/([\w.-]+)$", req.path)
    if m:
        return tmdb_image(req, m.group(1), m.group(2))
    if req.path.startswith("/youtube/v3/search"):
        return youtube_search(req)
    if not req.path.startswith("/3/"):
        return not_found()
    if not (req.q("api_key") or req.bearer()):
        return js({"status_code": 7, "status_message": "Invalid API key: You must be granted a valid key.", "success": False}, 401)
    p = req.path[3:].rstrip("/")
    missing = js({"success": False, "status_code": 34, "status_message": "The resource you requested could not be found."}, 404)
    m = re.match(r"^find/(.+)$", p)
    if m:
        t = c.by_imdb.get(m.group(1)) if req.q("external_source") == "imdb_id" else None
        return js({"movie_results": [item(t, True)] if t and not t["series"] else [], "person_results": [],
                   "tv_results": [item(t, True)] if t and t["series"] else [], "tv_episode_results": [], "tv_season_results": []})
    m = re.match(r"^(movie|tv)/(\d+)(?:/(videos|external_ids|watch/providers|recommendations|content_ratings|release_dates))?$", p)
    if m:
        t = c.by_tmdb.get((m.group(1) == "tv", int(m.group(2))))
        sub = m.group(3)
        if not t or (sub == "content_ratings" and not t["series"]) or (sub == "release_dates" and t["series"]):
            return missing
        if sub is None:
            return js(details(t))
        if sub == "videos":
            return videos(req, t)
        if sub == "external_ids":
            d = {"id": t["tmdb"], "imdb_id": t["imdb"], "wikidata_id": None, "facebook_id": None, "instagram_id": None, "twitter_id": None}
            if t["series"]:
                d.update(tvdb_id=None, tvrage_id=None, freebase_mid=None, freebase_id=None)
            return js(d)
        if sub == "watch/providers":
            return js({"id": t["tmdb"], "results": {r: providers_of(t, r, req.base) for r in c.regions}})
        if sub == "content_ratings":
            return js({"id": t["tmdb"], "results": [{"descriptors": [], "iso_3166_1": "US", "rating": t["cert"]}]})
        if sub == "release_dates":
            return js({"id": t["tmdb"], "results": [{"iso_3166_1": "US", "release_dates": [
                {"certification": t["cert"], "descriptors": [], "iso_639_1": "", "note": "", "release_date": t["date"] + "T00:00:00.000Z", "type": 3}]}]})
        recs = [(len(set(o["genres"]) & set(t["genres"])), o["pop"], o) for o in c.titles
                if o["series"] == t["series"] and o is not t and set(o["genres"]) & set(t["genres"])]
        return paged(req, [item(o, True) for _, _, o in sorted(recs, key=lambda r: (-r[0], -r[1]))])
    m = re.match(r"^trending/(movie|tv|all)/(day|week)$", p)
    if m:
        pool = [t for t in c.titles if m.group(1) == "all" or t["series"] == (m.group(1) == "tv")]
        span = 3 if m.group(2) == "day" else 1
        score = lambda t: t["pop"] / (1 + span * max(0, (c.today - dt.date.fromisoformat(t["date"])).days) / 365)
        return paged(req, [item(t, True) for t in sorted(pool, key=score, reverse=True)])
    if p == "movie/now_playing":
        lo = (c.today - dt.timedelta(days=45)).isoformat()
        rows = [t for t in c.titles if not t["series"] and lo <= t["date"] <= c.today.isoformat()]
        return paged(req, [item(t) for t in sort(rows, "popularity.desc")],
                     {"dates": {"maximum": c.today.isoformat(), "minimum": lo}})
    if p in ("discover/movie", "discover/tv"):
        return discover(req, p.endswith("tv"))
    if p == "search/multi":
        q = req.q("query") or ""
        hits = [(t["pop"], item(t, True)) for t in c.titles if words_match(q, t["name"])]
        hits += [(x["pop"], person_item(x, True)) for x in c.people if words_match(q, x["name"])]
        return paged(req, [h for _, h in sorted(hits, key=lambda h: -h[0])])
    if p == "search/person":
        q = req.q("query") or ""
        return paged(req, [person_item(x) for x in sorted(c.people, key=lambda x: -x["pop"]) if words_match(q, x["name"])])
    if p == "person/popular":
        return paged(req, [person_item(x) for x in sorted(c.people, key=lambda x: -x["pop"])])
    return missing


def youtube_search(req):
    """YouTube Data API v3 search: the data set's trailers whose title words appear in q."""
    if not req.q("key"):
        return js({"error": {"code": 403, "message": "The request is missing a valid API key.", "status": "PERMISSION_DENIED"}}, 403)
    c = catalog()
    q = (req.q("q") or "").casefold()
    scored = []
    for t in c.titles:
        words = re.findall(r"\w+", t["name"].casefold())
        hit = sum(w in q for w in words) / len(words)
        if hit >= 0.5:
            scored.append((hit, t["pop"], t))
    items = []
    for _, _, t in sorted(scored, key=lambda s: (-s[0], -s[1])):
        for label, key in (("Official Trailer", t["trailer"]), ("Teaser", yt_key(t["imdb"] + ":teaser"))):
            items.append({"kind": "youtube#searchResult", "etag": key, "id": {"kind": "youtube#video", "videoId": key},
                          "snippet": {"publishedAt": t["date"] + "T16:00:00Z", "channelId": "UCstandinTrailers000000001",
                                      "title": f"{t['name']} ({t['year']}) {label}", "description": t["overview"],
                                      "thumbnails": {"default": {"url": f"https://image.tmdb.org/t/p/w185{t['backdrop']}"}},
                                      "channelTitle": "Stand-in Trailers", "liveBroadcastContent": "none"}})
    n = max(1, min(50, req.qi("maxResults", 5)))
    return js({"kind": "youtube#searchListResponse", "regionCode": "US",
               "pageInfo": {"totalResults": len(items), "resultsPerPage": n}, "items": items[:n]})
