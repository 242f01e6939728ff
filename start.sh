#!/usr/bin/env bash
# Starts the app the way Android would, under Robolectric: the shop stub server on this machine (port 443), then the
# launcher with the launch intent, or with a VIEW intent for the link given (e.g. ./start.sh pcone://product/0),
# signed in as the member with the phone number given after the link, if any (./start.sh pcone://orders 0912345678).
set -euo pipefail
cd "$(dirname "$0")"
root=$(pwd)
mvn -B -q install -DskipTests
cd app
# the same settings as app.jvm.args in app/pom.xml: the shop's host names resolve to this machine, its certificate is trusted
exec java -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file="$root/src/test/hosts" \
  -Djavax.net.ssl.trustStore="$root/stubs/server/target/stub-keystore.p12" -Djavax.net.ssl.trustStorePassword=changeit \
  -Dstub.keystore="$root/stubs/server/target/stub-keystore.p12" \
  -cp "target/classes:target/test-classes:$(cat target/test-classpath.txt)" com.fensavel.pinecone.AppStart "$@"
