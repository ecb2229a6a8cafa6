#!/usr/bin/env bash
# Starts the stand-in StoryApi server with a seed file, then the app under Robolectric against it;
# saves the first screen as a PNG and prints its visible text. Usage: ./run.sh [seed.json] [screenshot.png]
set -euo pipefail
cd "$(dirname "$0")"
seed=${1:-stubs/storyapi/seed.json}
shot=${2:-target/first-screen.png}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
port=18089
java -cp "target/classes:$(cat target/classpath.txt)" storyapi.StoryServer "$seed" "$port" > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q -B surefire:test -Dtest=RunApp -Dhttp.proxyHost=localhost -Dhttp.proxyPort=$port -Dscreenshot="$shot" \
  | grep -v '^\[Robolectric\]'
echo "Server log: target/server.log"
