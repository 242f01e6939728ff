#!/usr/bin/env bash
# Starts the app the way Android would, under Robolectric: the shop stub server on this machine (port 443), then the
# launcher with the launch intent, or with a VIEW intent for the link given (e.g. ./start.sh pcone://product/0).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q install -DskipTests
cd app
cp="target/classes:target/test-classes:$(cat target/test-classpath.txt)"
args=$(mvn -B -q help:evaluate -Dexpression=app.jvm.args -DforceStdout)
exec java $args -cp "$cp" com.fensavel.pinecone.AppStart "$@"
