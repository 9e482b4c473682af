#!/usr/bin/env bash
# Lays out under $1 the sources that the build compiles: src/main/java and stubs/java, less each
# file that the list $2 (default excluded-sources.txt) names (first tab-separated field, relative to the repository root;
# lines starting with # are comments).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
list=${2:-$root/excluded-sources.txt}
rm -rf "$out" "$(dirname "$out")/classes"   # stale classes of files now left out would hide their absence
mkdir -p "$out"
for dir in "$root/src/main/java" "$root/stubs/java"; do
  [ -d "$dir" ] || continue
  cp -al "$dir/." "$out/" 2>/dev/null || cp -a "$dir/." "$out/"
done
if [ -f "$list" ]; then
  grep -v '^#' "$list" | cut -f1 | sed -n 's#^\(src/main/java\|stubs/java\)/##p' \
    | (cd "$out" && xargs -r -d '\n' rm -f --)
fi
