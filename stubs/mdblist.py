# Stands in for the MDBList API (api.mdblist.com) for the one call the app makes: a title by IMDb id,
# GET /imdb/{movie|show}/{imdb id}?apikey=..., answering its identity and a "ratings" list whose "imdb"
# entry is the title's rating (the same figure the add-on stand-in gives as imdbRating). Unknown ids and
# a media type that does not match the title answer 404. Everything is computed from data/catalog.json.
# Served on the TMDB stand-in's port (serve.py sends it the paths that start with /imdb/).
import re

from common import catalog, js

PATH = re.compile(r"^/imdb/(movie|show)/(tt\d+)/?$")


def app(req):
    m = PATH.match(req.path)
    if not m:
        return js({"error": "Not found"}, 404)
    if not req.q("apikey"):
        return js({"error": "Invalid API key!"}, 401)
    t = catalog().by_imdb.get(m.group(2))
    if not t or t["series"] != (m.group(1) == "show"):
        return js({"error": "Not found"}, 404)
    return js({"title": t["name"], "year": t["year"], "released": t["date"], "type": m.group(1),
               "description": t["overview"], "runtime": t["runtime"], "certification": t["cert"],
               "language": t["lang"], "country": t["country"].lower(), "score": round(t["vote"] * 10),
               "ids": {"imdb": t["imdb"], "tmdb": t["tmdb"], "trakt": t["trakt"]},
               "ratings": [{"source": "imdb", "value": t["vote"], "score": round(t["vote"] * 10), "votes": t["votes"]}]})
