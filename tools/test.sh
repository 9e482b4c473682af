#!/usr/bin/env bash
# Builds the project and runs its tests: stops running stand-ins, installs the AAR build extension, then `mvn test`.
set -euo pipefail
cd "$(dirname "$0")/.."
# The tests bind the app's back-end address (supabase_url) themselves: stop the stand-ins that tools/run.sh (or
# python3 stubs/serve.py) left running; the next tools/run.sh starts them again.
pid=$(python3 -c 'import json; print(json.load(open("stubs/run/endpoints.json"))["pid"])' 2>/dev/null) || pid=
if [ -n "$pid" ] && grep -q serve.py "/proc/$pid/cmdline" 2>/dev/null; then
  echo "test: stopping the stand-ins (python3 stubs/serve.py, pid $pid)" >&2
  kill "$pid" && while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
fi
mvn -B -q -f build-tools/aar-ext/pom.xml install
mvn -B test "$@"
