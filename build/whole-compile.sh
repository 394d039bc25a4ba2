#!/bin/bash
# Compiles every Java source at once (src/main/java with no file left out, stubs/ and R) into
# target/whole-compile, or the folder given as $1, and prints the error count per file.
# The class path comes from the last build's generate-sources step (target/compile-classpath.txt).
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:-target/whole-compile}
rm -rf "$out" && mkdir -p "$out/classes"
find src/main/java stubs target/generated-sources/r -name '*.java' | sort > "$out/sources.txt"
javac -J-Xmx3g -nowarn -encoding UTF-8 -source 17 -target 17 -proc:none -Xmaxerrs 100000 -Xlint:none \
  -cp "$(cat target/compile-classpath.txt)" -d "$out/classes" @"$out/sources.txt" > "$out/errors.log" 2>&1
grep -oE '^[^ ]+\.java:[0-9]+: error' "$out/errors.log" | cut -d: -f1 | sort | uniq -c | sort -rn > "$out/errors-per-file.txt"
cat "$out/errors-per-file.txt"
echo "$(awk '{s+=$1} END {print s+0}' "$out/errors-per-file.txt") errors in $(wc -l < "$out/errors-per-file.txt") files (log: $out/errors.log)"
