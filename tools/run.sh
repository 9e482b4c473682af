#!/usr/bin/env bash
# Starts the app under Robolectric on the stand-ins and drives it as a remote would (README, section Start):
#   bash tools/run.sh [--phone] [--same-data] [steps-file]   (steps from standard input without a file)
# --same-data: the app starts as a new process on the app data the last run left (target/run/data).
# Starts `python3 stubs/serve.py` in the background when its ports are not up, builds when the sources changed
# since the last build of this command, compiles the driver tools/run/java (never part of `mvn test`) and runs it
# with JUnitCore and the stand-ins' JVM flags. Screens go to standard output and target/run/NN.png.
set -euo pipefail
args=()
for a in "$@"; do [ -f "$a" ] && args+=("$(realpath "$a")") || args+=("$a"); done   # the steps file, before cd
cd "$(dirname "$0")/.."
root=$PWD
run=$root/target/run
mkdir -p "$run"

up() { (exec 3<>/dev/tcp/127.0.0.1/54321) 2>/dev/null; }
if ! up; then
  echo "run: starting the stand-ins (python3 stubs/serve.py, log in target/run/stubs.log)" >&2
  rm -f stubs/run/endpoints.json
  nohup python3 -u stubs/serve.py </dev/null >"$run/stubs.log" 2>&1 &
  for _ in $(seq 60); do up && [ -f stubs/run/endpoints.json ] && break; sleep 0.5; done
  up && [ -f stubs/run/endpoints.json ] || { echo "run: the stand-ins did not start, see $run/stubs.log" >&2; exit 1; }
fi
[ -f stubs/run/endpoints.json ] || { echo "run: stubs/run/endpoints.json is missing: restart python3 stubs/serve.py" >&2; exit 1; }
read -r -a flags <<< "$(python3 -c 'import json; print(" ".join(json.load(open("stubs/run/endpoints.json"))["jvm_flags"]))')"

stamp=$run/.built
if [ ! -f "$stamp" ] || [ -n "$(find src stubs/java excluded-sources.txt pom.xml -newer "$stamp" -print -quit)" ]; then
  echo "run: building (mvn test-compile, log in target/run/build.log)" >&2
  { mvn -B -q -f build-tools/aar-ext/pom.xml install &&
    mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.includeScope=test \
      -Dmdep.outputFile="$run/classpath.txt"; } </dev/null >"$run/build.log" 2>&1 ||
    { tail -40 "$run/build.log" >&2; echo "run: the build failed, see $run/build.log" >&2; exit 1; }
  touch "$stamp"
fi
cp="$root/target/test-classes:$root/target/classes:$(cat "$run/classpath.txt")"
rm -rf "$run/classes" "$run"/*.png
javac -nowarn -d "$run/classes" -cp "$cp" tools/run/java/com/norteren/doevstream/run/RunApp.java
# The Java agent of the step `clock` (RunApp.Clock, found on the class path).
printf 'Premain-Class: com.norteren.doevstream.run.RunApp$Clock\n' > "$run/clock.mf" && jar cfm "$run/clock.jar" "$run/clock.mf"

exec java -javaagent:"$run/clock.jar" "${flags[@]}" --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Xmx3g -Drun.out="$run" \
  -cp "$run/classes:$cp" com.norteren.doevstream.run.RunApp ${args[@]+"${args[@]}"}
