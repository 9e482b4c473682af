# Stands in for YouTube's video pages (www.youtube.com/watch?v=KEY and /embed/KEY) in the page format of the
# NewPipe extractor stand-in (stubs/java/org/schabi/newpipe/extractor/stream/StreamInfo.java): each trailer
# and teaser key that the TMDB stand-in lists (tmdb.py's videos, from data/catalog.json) has a page whose
# <pre id="streams"> block names one 720p MP4 stream, the 3 s clip media/sample.mp4 served at /clip/KEY.mp4.
# The keys of a title marked "trailer_gone" in the data set, and any other key, answer 404 (a missing video).
import html, re

from common import catalog, media_file, not_found, raw, text, yt_key


def videos():
    """Key -> page title, for the data set's trailers and teasers."""
    out = {}
    for t in catalog().titles:
        if not t.get("trailer_gone"):
            out[t["trailer"]] = f"{t['name']} – Official Trailer"
            if not t["series"]:
                out[yt_key(t["imdb"] + ":teaser")] = f"{t['name']} – Teaser"
    return out


def app(req):
    m = re.match(r"^/clip/([\w-]+)\.mp4$", req.path)
    if m:
        return raw(media_file("sample.mp4"), "video/mp4", req) if m.group(1) in videos() else not_found()
    m = re.match(r"^/embed/([\w-]+)$", req.path)
    key = m.group(1) if m else req.q("v") if req.path == "/watch" else None
    if key is None:
        return not_found()
    title = videos().get(key)
    if title is None:
        return text("<!DOCTYPE html><html><head><title>YouTube</title></head><body><h1>Video unavailable</h1>"
                    "</body></html>", "text/html; charset=utf-8", 404)
    return text(f"<!DOCTYPE html><html><head><title>{html.escape(title)} - YouTube</title></head><body>"
                f"<h1>{html.escape(title)}</h1>\n<pre id=\"streams\">\nvideo video/mp4 720p {req.base}/clip/{key}.mp4\n"
                "</pre></body></html>", "text/html; charset=utf-8")
