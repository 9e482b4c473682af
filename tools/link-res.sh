#!/usr/bin/env bash
# Links the app's Android resources with those of its AARs (aapt2, Debian package `aapt`).
#   link-res.sh OUT MANIFEST RES AAR_PACKAGES AAR_DIRS [STABLE_IDS]
# OUT           build directory: reads OUT/framework-res/{AndroidManifest.xml,resources.arsc} (android-all 13),
#               writes OUT/resources.ap_ (binary manifest + resources.arsc + res/, what Robolectric loads)
#               and the R.java of the app and of every AAR package in OUT/generated-sources/aapt
# MANIFEST, RES the app's AndroidManifest.xml and res/ folder
# AAR_PACKAGES  ':'-separated manifest packages of the AARs that have resources (-> --extra-packages)
# AAR_DIRS      ':'-separated unpacked AAR folders, dependencies first (later -R overlays earlier ones)
# STABLE_IDS    optional `pkg:type/name = 0x7f......` file keeping fixed ids (used when it exists)
# AAR res are compiled once, cached beside the AAR (DIR/res.aapt2-flat.zip).
set -euo pipefail
out=$1 manifest=$2 res=$3 packages=${4:-} aar_dirs=${5:-} stable_ids=${6:-}
case $packages in '${'*) packages= ;; esac   # property left unset: no AARs
case $aar_dirs in '${'*) aar_dirs= ;; esac
command -v aapt2 >/dev/null || { echo "link-res: aapt2 not found (apt-get install -y aapt)" >&2; exit 1; }
[ -f "$manifest" ] || { echo "link-res: no manifest at $manifest" >&2; exit 1; }
[ -d "$res" ] || { echo "link-res: no res folder at $res" >&2; exit 1; }

quiet() { grep -v "Unknown chunk type '200'" || true; }   # harmless warning of newer framework tables

# Framework resources (android-all 13 = API 33: lStar is there; aapt2 2.19 crashes on API 34's drawables) as an apk for -I.
fw=$out/framework-res.apk
if [ ! -f "$fw" ] || [ "$out/framework-res/resources.arsc" -nt "$fw" ]; then
  (cd "$out/framework-res" && jar --create --no-manifest --no-compress --file "$fw.tmp" AndroidManifest.xml resources.arsc)
  mv -f "$fw.tmp" "$fw"
fi

overlays=()
IFS=: read -r -a dirs <<< "$aar_dirs"
for d in "${dirs[@]}"; do
  [ -n "$d" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  flat=$d/res.aapt2-flat.zip
  if [ ! -f "$flat" ]; then
    tmp=$(mktemp "$d/.res.XXXXXX.zip")
    aapt2 compile --dir "$d/res" -o "$tmp" 2>&1 | quiet
    mv -f "$tmp" "$flat"
  fi
  overlays+=(-R "$flat")
done

mkdir -p "$out/aapt"
rm -f "$out/aapt/app.flat.zip"
aapt2 compile --dir "$res" -o "$out/aapt/app.flat.zip" 2>&1 | quiet
[ -f "$out/aapt/app.flat.zip" ] || { echo "link-res: aapt2 compile of $res failed" >&2; exit 1; }

java_out=$out/generated-sources/aapt
rm -rf "$java_out" && mkdir -p "$java_out"
args=(link -o "$out/resources.ap_" -I "$fw" --manifest "$manifest" --java "$java_out" --auto-add-overlay)
[ -n "$packages" ] && args+=(--extra-packages "$packages")
[ -n "$stable_ids" ] && [ -f "$stable_ids" ] && args+=(--stable-ids "$stable_ids")
printf '%q ' aapt2 "${args[@]}" "${overlays[@]}" -R "$out/aapt/app.flat.zip" > "$out/aapt/link-command.sh"   # for debugging
set +e
aapt2 "${args[@]}" "${overlays[@]}" -R "$out/aapt/app.flat.zip" 2>&1 | quiet
rc=${PIPESTATUS[0]}
set -e
[ "$rc" = 0 ] || { echo "link-res: aapt2 link failed ($rc)" >&2; exit "$rc"; }
echo "link-res: $out/resources.ap_, R classes for $(find "$java_out" -name R.java | wc -l) packages ($(( ${#overlays[@]} / 2 )) AAR res folders)"
