#!/usr/bin/env bash
# Builds the project and runs its tests: installs the AAR build extension, then `mvn test`.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -f build-tools/aar-ext/pom.xml install
mvn -B test "$@"
