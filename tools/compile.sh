#!/bin/bash
# Compiles the app: every .kt/.java under src/main/java and stubs/app, less the files named in tools/left-out.txt.
# Kotlin first (kotlin-compiler-embeddable 1.7.22 forked with the kotlin-android-extensions plugin: synthetic view
# accessors and @Parcelize; it reads the Java sources too), into target/kotlin-classes (kotlinc mis-resolves nested
# supertypes when -d is on -cp), copied into target/classes; then javac over the Java sources of the same list.
# usage: compile.sh <basedir> <compile class path> <app package>
set -euo pipefail
BASE=$1; CP=$2; PKG=$3; OUT=$BASE/target
cd "$BASE"
mkdir -p "$OUT/classes"
grep -vE '^\s*(#|$)' tools/left-out.txt | sort -u > "$OUT/left-out.sorted"
find src/main/java stubs/app -name '*.kt' -o -name '*.java' 2>/dev/null | sort | comm -23 - "$OUT/left-out.sorted" > "$OUT/sources.txt"
find "$OUT/generated-sources/r" -name R.java > "$OUT/r-sources.txt"
grep '\.kt$' "$OUT/sources.txt" > "$OUT/kt-sources.txt" || true
{ grep "\.java$" "$OUT/sources.txt" || true; cat "$OUT/r-sources.txt"; } > "$OUT/java-sources.txt"
echo "compile: $(wc -l < "$OUT/kt-sources.txt") Kotlin and $(wc -l < "$OUT/sources.txt") files in all; $(wc -l < "$OUT/left-out.sorted") left out"
if [ -s "$OUT/kt-sources.txt" ]; then
  rm -rf "$OUT/kotlin-classes"; mkdir -p "$OUT/kotlin-classes"
  java -Xss8m -cp "$OUT/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore -jvm-target 17 -nowarn \
    -cp "$OUT/classes:$CP" -d "$OUT/kotlin-classes" \
    -Xplugin="$OUT/kotlinc-plugins/kotlin-android-extensions.jar" \
    -P "plugin:org.jetbrains.kotlin.android:package=$PKG" \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$BASE/src/main/res" \
    -P "plugin:org.jetbrains.kotlin.android:experimental=true" \
    $(cat "$OUT/kt-sources.txt" "$OUT/java-sources.txt")
  cp -r "$OUT/kotlin-classes/." "$OUT/classes/"
fi
javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 100000 -cp "$OUT/classes:$CP" -d "$OUT/classes" @"$OUT/java-sources.txt"
